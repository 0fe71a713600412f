/*
 * Holds one claim-settlement case as a mutable bean. Amounts are Double and dates and identifiers
 * are String, filled either through the all-argument constructor or field by field through
 * setters. The only logic is in setFlag: for an outpatient flag it copies gopDate into
 * dischargeDate. So a caller setting fields one at a time must set gopDate before flag, and must
 * not call setDischargeDate afterwards if the copied value should be kept.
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


	/**
	 * Starts every String as empty and both amounts at 0.0, so getters on a default-built instance
	 * return no nulls until a setter stores one.
	 */
	public PmnClaimSettlementCasesDTO(){

		caseId = "";
		policyNo = "";
		patientName = "";
		priorApprovalNo = "";
		gopAmount = 0.00;
		admissionDate = "";
		dischargeDate = "";
		claimAmount = 0.00;
		uniqueId = "";
		remark = "";
		admissionId = "";
		gopDate = "";
		flag = "";
		product = "";
		notes = "";
		statusCheck = "";
	}
	/**
	 * Stores each argument as given with no checks, so null arguments stay null. The flag argument
	 * goes straight to the field and does not trigger the outpatient date copy that setFlag
	 * performs.
	 */
	public PmnClaimSettlementCasesDTO(String caseId, String policyNo, String patientName, String priorApprovalNo,
			Double gopAmount, String admissionDate, String dischargeDate, Double claimAmount, String uniqueId, String remark, String admissionId,
			String gopDate, String flag, String product, String notes, String statusCheck) {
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
	 * Matches "outpatient" ignoring case, so "Outpatient" or "OUTPATIENT" also copy gopDate over
	 * dischargeDate, and any other value leaves dischargeDate alone. A null flag throws
	 * NullPointerException at equalsIgnoreCase. Example: with gopDate "G" and dischargeDate "D",
	 * setFlag("OUTPATIENT") makes dischargeDate "G", while setFlag("inpatient") keeps "D".
	 */
	public void setFlag(String flag) {
		this.flag = flag;
		if(flag.equalsIgnoreCase("outpatient")) {
			// After the no-arg constructor gopDate is empty rather than null, so this check
			// passes. An outpatient flag then sets dischargeDate to empty unless setGopDate was
			// called first.
			if(null != this.gopDate) {
				this.dischargeDate = this.gopDate;
			}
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
}
