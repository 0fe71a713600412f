/*
 * Holds one case of a revise request, with every value, including the amounts, kept as a String. A
 * no-arg constructor empties every field and a full constructor fills all ten. No setter derives
 * or checks anything.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.revise;

public class BPMReviseCaseClaimSettlementRequestDTOCase {

	private String caseId;
	private String policyNo;
	private String patientName;
	private String priorApprovalNo;
	/**
	 * Both amount fields are strings, unlike the Double amounts in the settlement case DTO, so a
	 * caller must format or parse them itself.
	 */
	private String gopAmount;
	private String admissionDate;
	private String claimAmount;
	private String product;
	private String notes;
	/**
	 * Stored like the other fields; nothing in this class reads or fills it.
	 */
	private String response;

	/**
	 * Every field starts as "", so getters on a fresh object never return null.
	 */
	public BPMReviseCaseClaimSettlementRequestDTOCase() {
		this.caseId = "";
		this.policyNo = "";
		this.patientName = "";
		this.priorApprovalNo = "";
		this.gopAmount = "";
		this.admissionDate = "";
		this.claimAmount = "";
		this.product = "";
		this.notes = "";
		this.response = "";
	}

	/**
	 * Values are stored exactly as passed, so a null argument leaves that field null, unlike the
	 * no-arg constructor's "" defaults.
	 */
	public BPMReviseCaseClaimSettlementRequestDTOCase(String caseId, String policyNo, String patientName,
			String priorApprovalNo, String gopAmount, String admissionDate, String claimAmount, String product,
			String notes, String response) {
		super();
		this.caseId = caseId;
		this.policyNo = policyNo;
		this.patientName = patientName;
		this.priorApprovalNo = priorApprovalNo;
		this.gopAmount = gopAmount;
		this.admissionDate = admissionDate;
		this.claimAmount = claimAmount;
		this.product = product;
		this.notes = notes;
		this.response = response;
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

	public String getGopAmount() {
		return gopAmount;
	}

	public void setGopAmount(String gopAmount) {
		this.gopAmount = gopAmount;
	}

	public String getAdmissionDate() {
		return admissionDate;
	}

	public void setAdmissionDate(String admissionDate) {
		this.admissionDate = admissionDate;
	}

	public String getClaimAmount() {
		return claimAmount;
	}

	public void setClaimAmount(String claimAmount) {
		this.claimAmount = claimAmount;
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

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

}
