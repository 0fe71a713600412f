/*
 * Carries one third-party cost line of a request as four strings: a quantity and the submitted,
 * approved and declined amounts. No constructor sets defaults, so each field is null until set,
 * and nothing here checks that the strings hold numbers or that approved plus declined matches
 * submitted.
 */
package id.co.galnotia.pmn.model.document.gop;

import java.io.Serializable;

public class DocumentGopHsThirdPartyCostReq implements Serializable{

	private String qty;
	private String thirdPartyCostSubmitted;
	private String thirdPartyCostApproved;
	private String thirdPartyCostDecline;

	public String getThirdPartyCostSubmitted() {
		return thirdPartyCostSubmitted;
	}

	public void setThirdPartyCostSubmitted(String thirdPartyCostSubmitted) {
		this.thirdPartyCostSubmitted = thirdPartyCostSubmitted;
	}

	public String getThirdPartyCostApproved() {
		return thirdPartyCostApproved;
	}

	public void setThirdPartyCostApproved(String thirdPartyCostApproved) {
		this.thirdPartyCostApproved = thirdPartyCostApproved;
	}

	public String getThirdPartyCostDecline() {
		return thirdPartyCostDecline;
	}

	public void setThirdPartyCostDecline(String thirdPartyCostDecline) {
		this.thirdPartyCostDecline = thirdPartyCostDecline;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}
	
	
}
