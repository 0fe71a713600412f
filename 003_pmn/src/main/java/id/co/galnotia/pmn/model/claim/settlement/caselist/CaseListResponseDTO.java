/*
 * Carries one row of a case list as a mutable bean with only the default constructor. An
 * outpatient flag replaces dischargeDate with gopDate. Here dischargeDate starts as "-" and
 * gopDate starts null, so the copy happens only when setGopDate is called before setFlag.
 */
package id.co.galnotia.pmn.model.claim.settlement.caselist;

public class CaseListResponseDTO {

	private String caseId;
	private String admissionDate;
	/**
	 * The dash remains the discharge date when neither setDischargeDate nor an outpatient setFlag
	 * replaces it.
	 */
	private String dischargeDate = "-";
	private String patientName;
	private String priorApprovalNo;
	private Double totalCostApproved;
	private String policyNo;
	/**
	 * Boxed, so it reads null until set, unlike pendingStatusDocument, which is a primitive and
	 * reads false by default.
	 */
	private Boolean isSyariah;
	private String product;
	private String flag;
	private String gopDate;
	private boolean pendingStatusDocument;


	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getAdmissionDate() {
		return admissionDate;
	}

	public void setAdmissionDate(String admissionDate) {
		this.admissionDate = admissionDate;
	}

	public String getDischargeDate() {
		return dischargeDate;
	}

	public void setDischargeDate(String dischargeDate) {
		this.dischargeDate = dischargeDate;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPriorApprovalNo() {
		return priorApprovalNo;
	}

	public void setPriorApprovalNo(String priorApprovalNo) {
		this.priorApprovalNo = priorApprovalNo;
	}

	public Double getTotalCostApproved() {
		return totalCostApproved;
	}

	public void setTotalCostApproved(Double totalCostApproved) {
		this.totalCostApproved = totalCostApproved;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public Boolean getIsSyariah() {
		return isSyariah;
	}

	public void setIsSyariah(Boolean isSyariah) {
		this.isSyariah = isSyariah;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}
	public String getFlag() {
		return flag;
	}

	/**
	 * Case-insensitive match; a null flag throws NullPointerException. Example: setGopDate("G")
	 * then setFlag("Outpatient") gives dischargeDate "G". The reverse order leaves "-", because
	 * gopDate is still null at the check.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
		if(flag.equalsIgnoreCase("outpatient")) {
			if(null != this.gopDate) {
				this.dischargeDate = this.gopDate;
			}
		}
	}

	public String getGopDate() {
		return gopDate;
	}

	public void setGopDate(String gopDate) {
		this.gopDate = gopDate;
	}

	public boolean isPendingStatusDocument() {
		return pendingStatusDocument;
	}

	public void setPendingStatusDocument(boolean pendingStatusDocument) {
		this.pendingStatusDocument = pendingStatusDocument;
	}
}
