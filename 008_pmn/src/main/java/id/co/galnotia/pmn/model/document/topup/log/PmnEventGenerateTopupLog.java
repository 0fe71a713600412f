package id.co.galnotia.pmn.model.document.topup.log;

/**
 * Event holder keyed by caseId, admissionId and priorApprovalNo, the same three ids carried by
 * TopupLogBpmRequest. Every field, including data, is null until set.
 */
public class PmnEventGenerateTopupLog {
	
	private String caseId;
	private String admissionId;
	private String priorApprovalNo;
	private String type;
	private String bpmId;
	private DocumentTopupLog data;
	
	
	
	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getAdmissionId() {
		return admissionId;
	}

	public void setAdmissionId(String admissionId) {
		this.admissionId = admissionId;
	}

	public String getPriorApprovalNo() {
		return priorApprovalNo;
	}

	public void setPriorApprovalNo(String priorApprovalNo) {
		this.priorApprovalNo = priorApprovalNo;
	}

	

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the bpmId
	 */
	public String getBpmId() {
		return bpmId;
	}

	/**
	 * @param bpmId the bpmId to set
	 */
	public void setBpmId(String bpmId) {
		this.bpmId = bpmId;
	}

	/**
	 * @return the data
	 */
	public DocumentTopupLog getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(DocumentTopupLog data) {
		this.data = data;
	}
}
