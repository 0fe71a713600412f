package id.co.galnotia.pmn.model.document.topup.log;

/**
 * Request wrapper carrying the case ids plus a TopupDataBpmRequest. Every field is null until set,
 * so data must be set before its lists can be read.
 */
public class TopupLogBpmRequest {
	
	private String caseId;
	private String admissionId;
	private String priorApprovalNo;
	private TopupDataBpmRequest data;
	
	
	/**
	 * @return the caseId
	 */
	public String getCaseId() {
		return caseId;
	}
	/**
	 * @param caseId the caseId to set
	 */
	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}
	/**
	 * @return the admissionId
	 */
	public String getAdmissionId() {
		return admissionId;
	}
	/**
	 * @param admissionId the admissionId to set
	 */
	public void setAdmissionId(String admissionId) {
		this.admissionId = admissionId;
	}
	/**
	 * @return the priorApprovalNo
	 */
	public String getPriorApprovalNo() {
		return priorApprovalNo;
	}
	/**
	 * @param priorApprovalNo the priorApprovalNo to set
	 */
	public void setPriorApprovalNo(String priorApprovalNo) {
		this.priorApprovalNo = priorApprovalNo;
	}
	/**
	 * @return the data
	 */
	public TopupDataBpmRequest getData() {
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(TopupDataBpmRequest data) {
		this.data = data;
	}

	
	
	
}
