/*
 * Carries one miscellaneous cost line from a request: ICD name and code plus submitted, approved
 * and declined amounts as strings. There are no constructor defaults, so absent values stay null.
 * icdName has no counterpart field in DocumentGopHsVariousCost.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsVariousCostReq {

	private String icdName;
	private String icdCode;
	private String variousCostSubmitted;
	private String variousCostApproved;
	private String variousCostDecline;

	public String getIcdName() {
		return icdName;
	}

	public void setIcdName(String icdName) {
		this.icdName = icdName;
	}

	public String getIcdCode() {
		return icdCode;
	}

	public void setIcdCode(String icdCode) {
		this.icdCode = icdCode;
	}

	public String getVariousCostSubmitted() {
		return variousCostSubmitted;
	}

	public void setVariousCostSubmitted(String variousCostSubmitted) {
		this.variousCostSubmitted = variousCostSubmitted;
	}

	public String getVariousCostApproved() {
		return variousCostApproved;
	}

	public void setVariousCostApproved(String variousCostApproved) {
		this.variousCostApproved = variousCostApproved;
	}

	public String getVariousCostDecline() {
		return variousCostDecline;
	}

	public void setVariousCostDecline(String variousCostDecline) {
		this.variousCostDecline = variousCostDecline;
	}	
	
}
