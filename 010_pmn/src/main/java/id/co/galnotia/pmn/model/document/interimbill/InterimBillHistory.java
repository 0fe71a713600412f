/*
 * Serializable data holder for one interim-bill history entry: submit and release dates,
 * submitted, approved and declined costs and a type, all kept as plain strings, plus a list of
 * document ids. The accessors only store and return fields, with no parsing, format check or sum
 * between the three cost strings, so any such rule is up to the callers that fill or read it.
 */
package id.co.galnotia.pmn.model.document.interimbill;

import java.io.Serializable;
import java.util.List;

public class InterimBillHistory implements Serializable {
	private String submitDate;
	private String costSubmitted;
	private String costApproved;
	private String costDecline;
	private String releaseDate;
	private List<InterimBillDocumentId> uniqueId;
	private String type;
	public String getSubmitDate() {
		return submitDate;
	}
	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}
	public String getCostSubmitted() {
		return costSubmitted;
	}
	public void setCostSubmitted(String costSubmitted) {
		this.costSubmitted = costSubmitted;
	}

	public String getCostDecline() {
		return costDecline;
	}
	public void setCostDecline(String costDecline) {
		this.costDecline = costDecline;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCostApproved() {
		return costApproved;
	}
	public void setCostApproved(String costApproved) {
		this.costApproved = costApproved;
	}
	public String getReleaseDate() {
		return releaseDate;
	}
	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}
	public List<InterimBillDocumentId> getUniqueId() {
		return uniqueId;
	}
	/**
	 * The list is stored by reference, not copied, so later changes to the caller's list show
	 * through getUniqueId.
	 */
	public void setUniqueId(List<InterimBillDocumentId> uniqueId) {
		this.uniqueId = uniqueId;
	}

}
