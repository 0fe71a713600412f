/*
 * Groups the content of one topup log into three sections and a free-text notes string: a
 * DocumentTopupLogLma, a DocumentTopupLogApprovalAction and a DocumentTopupLogLimit, each of which
 * carries its own exist flag.
 */
package id.co.galnotia.pmn.model.document.topup.log;

/*
    data dari document topup log
 */
public class DocumentDataTopupLog {

	/**
	 * Starts null like the other sections, so getMedicalInformation().isExist() on a fresh object
	 * throws NullPointerException until a section has been set.
	 */
	private DocumentTopupLogLma medicalInformation;
	private DocumentTopupLogApprovalAction approvalAction;
	private DocumentTopupLogLimit limit;
	private String notes;

	public DocumentTopupLogLma getMedicalInformation() {
		return medicalInformation;
	}

	public void setMedicalInformation(DocumentTopupLogLma medicalInformation) {
		this.medicalInformation = medicalInformation;
	}

	public DocumentTopupLogApprovalAction getApprovalAction() {
		return approvalAction;
	}

	public void setApprovalAction(DocumentTopupLogApprovalAction approvalAction) {
		this.approvalAction = approvalAction;
	}

	public DocumentTopupLogLimit getLimit() {
		return limit;
	}

	public void setLimit(DocumentTopupLogLimit limit) {
		this.limit = limit;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

}
