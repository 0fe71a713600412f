/*
 * Holds three identifiers together: a case id, a prior approval number and an admission id. All
 * are strings with plain getters and setters, and none is checked or derived from another.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.cancel;

public class GetIDs {
	private String caseId;
	private String priorApprovalNo;
	private String admissionId;

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}
	public String getPriorApprovalNo() {
		return priorApprovalNo;
	}

	public void setPriorApprovalNo(String priorApprovalNo) {
		this.priorApprovalNo = priorApprovalNo;
	}
	public String getAdmissionId() {
		return admissionId;
	}

	public void setAdmissionId(String admissionId) {
		this.admissionId = admissionId;
	}
}
