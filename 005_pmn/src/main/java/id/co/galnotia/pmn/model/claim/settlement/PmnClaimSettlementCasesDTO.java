/*
 * Carries one settlement case row with amounts as Double and dates as strings. Only setFlag does
 * more than store a value: for an outpatient flag it copies the GOP date into the discharge date,
 * so the order of setter calls decides the result.
 */
package id.co.galnotia.pmn.model.claim.settlement;

public class PmnClaimSettlementCasesDTO {

	private String caseId;
	private String policyNo;
	private String patientName;
	private String priorApprovalNo;
	private Double gopAmount;
	private String admissionDate;
	private String dischargeDate;
	private Double claimAmount;
	private String uniqueId;
	private String remark;
	private String admissionId;
	private String gopDate;
	private String flag;
	private String product;
	private String notes;
	private String statusCheck;
	private boolean invoiceIsUsed;

	/**
	 * Every string starts as "" and both amounts start as 0, so getters on a fresh object never
	 * return null.
	 */
	public PmnClaimSettlementCasesDTO() {
		this.caseId = "";
		this.policyNo = "";
		this.patientName = "";
		this.priorApprovalNo = "";
		this.gopAmount = 0D;
		this.admissionDate = "";
		this.dischargeDate = "";
		this.claimAmount = 0D;
		this.uniqueId = "";
		this.remark = "";
		this.admissionId = "";
		this.gopDate = "";
		this.flag = "";
		this.product = "";
		this.notes = "";
		this.statusCheck = "";
		this.invoiceIsUsed = false;
	}

	/**
	 * Arguments are stored as passed, nulls included; invoiceIsUsed is not a parameter and keeps
	 * its default false.
	 */
	public PmnClaimSettlementCasesDTO(String caseId, String policyNo, String patientName, String priorApprovalNo,
			Double gopAmount, String admissionDate, String dischargeDate, Double claimAmount, String uniqueId,
			String remark, String admissionId, String gopDate, String flag, String product, String notes,
			String statusCheck) {
		super();
		this.caseId = caseId;
		this.policyNo = policyNo;
		this.patientName = patientName;
		this.priorApprovalNo = priorApprovalNo;
		this.gopAmount = gopAmount;
		this.admissionDate = admissionDate;
		this.dischargeDate = dischargeDate;
		this.claimAmount = claimAmount;
		this.uniqueId = uniqueId;
		this.remark = remark;
		this.admissionId = admissionId;
		this.gopDate = gopDate;
		this.flag = flag;
		this.product = product;
		this.notes = notes;
		this.statusCheck = statusCheck;
	}

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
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

	public Double getGopAmount() {
		return gopAmount;
	}

	public void setGopAmount(Double gopAmount) {
		this.gopAmount = gopAmount;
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

	public Double getClaimAmount() {
		return claimAmount;
	}

	public void setClaimAmount(Double claimAmount) {
		this.claimAmount = claimAmount;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAdmissionId() {
		return admissionId;
	}

	public void setAdmissionId(String admissionId) {
		this.admissionId = admissionId;
	}

	public String getGopDate() {
		return gopDate;
	}

	public void setGopDate(String gopDate) {
		this.gopDate = gopDate;
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * The match ignores case, so "Outpatient" and "OUTPATIENT" both copy gopDate over
	 * dischargeDate; a null flag throws NullPointerException. Order matters: setGopDate("g") then
	 * setFlag("outpatient") gives dischargeDate "g", but the reverse order copies the earlier
	 * gopDate, which is "" after the no-arg constructor, because "" passes the null check. A later
	 * setDischargeDate overwrites the copy.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
		if (flag.equalsIgnoreCase("outpatient") && null != this.gopDate) {
			this.dischargeDate = this.gopDate;
		}
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getStatusCheck() {
		return statusCheck;
	}

	public void setStatusCheck(String statusCheck) {
		this.statusCheck = statusCheck;
	}
	
	public boolean getInvoiceIsUsed() {
		return invoiceIsUsed;
	}
	
	/**
	 * Boolean here uses a get-prefixed getter, unlike the is-prefixed one in the case list DTO.
	 */
	public void setInvoiceIsUsed(boolean invoiceIsUsed) {
		this.invoiceIsUsed = invoiceIsUsed;
	}

}
