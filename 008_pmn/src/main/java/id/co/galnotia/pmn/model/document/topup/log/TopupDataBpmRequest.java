/*
 * Groups three typed lists and a notes string into one request payload. All four fields start as
 * null, and nothing here fills or checks them.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.util.List;

public class TopupDataBpmRequest {
	private List<DocumentTopupLogLma> medicalInformation;
	private List<DocumentTopupLogApprovalAction> approvalAction;
	private List<DocumentTopupLogLimit> limit;
	private String notes;

	public List<DocumentTopupLogLma> getMedicalInformation() {
		return medicalInformation;
	}

	/**
	 * The setters keep the caller's own list object rather than a copy, so later changes to that
	 * list show through the getter.
	 */
	public void setMedicalInformation(List<DocumentTopupLogLma> medicalInformation) {
		this.medicalInformation = medicalInformation;
	}

	public List<DocumentTopupLogApprovalAction> getApprovalAction() {
		return approvalAction;
	}

	public void setApprovalAction(List<DocumentTopupLogApprovalAction> approvalAction) {
		this.approvalAction = approvalAction;
	}

	public List<DocumentTopupLogLimit> getLimit() {
		return limit;
	}

	public void setLimit(List<DocumentTopupLogLimit> limit) {
		this.limit = limit;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

}
