/*
 * Carries one case of a claim settlement: patient and policy identifiers, dates, claim and
 * discount amounts, tax values, attached documents and a completeness flag. FindInvoiceService
 * decodes a list of these from the detail query's JSON, sets each case's success flag from docs
 * and docsCount, and encodes them back. The no-argument constructor starts strings at empty,
 * amounts at zero and the boxed flags at false, but leaves docs and docsCount null. setFlag is the
 * one setter with a side effect: it copies gopDate into dischargeDate for outpatient cases.
 */
package id.co.galnotia.pmn.model.claim.settlement;

import java.util.ArrayList;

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
	 * Primitive, so it starts as false under both constructors and has no null state. Its getter
	 * is getInvoiceIsUsed rather than an is-prefixed name.
	 */
	private boolean invoiceIsUsed;
	/**
	 * Null unless set. FindInvoiceService compares its size with docsCount and counts a null list
	 * as incomplete whenever documents are expected.
	 */
	private ArrayList<PmnClaimSettlementDocsDTO> docs;
	private String discountType;
	private Double adjustTotalDiscount;
	private Double adjustTotalPayment;
	private Double totalDiscount;
	private Double totalPayment;
	private Double percentageValue;
	private Double percentage;
	private Double ppnValue;
	private Double pph23Value;
	private Double netDiscount;
	private Double discountExcludeVAT;
	private String invoiceNo;
	/**
	 * Boxed, unlike invoiceIsUsed. The no-argument constructor starts it at false, but the full
	 * constructor keeps whatever Boolean it is given, null included.
	 */
	private Boolean adjustClaimFlag;
	private Boolean adjustDiscountFlag;
	private Double totalTax;
	/**
	 * Expected number of documents, left null by both constructors. FindInvoiceService treats null
	 * or zero as needing no documents for the case to count as complete.
	 */
	private Integer docsCount;
	/**
	 * Computed rather than loaded: FindInvoiceService sets it on every decoded case. Because the
	 * accessors are isSuccess and setSuccess, bean serialisers name the property "success", not
	 * "isSuccess".
	 */
	private boolean isSuccess;
	
	/**
	 * These defaults mean a case decoded from JSON that lacks, for example, claimAmount reads 0.0
	 * instead of null. Only docs and docsCount are left unset here.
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
		this.discountType = "";
		this.adjustTotalDiscount = 0D;
		this.adjustTotalPayment = 0D;
		this.totalDiscount = 0D;
		this.totalPayment = 0D;
		this.percentageValue = 0D;
		this.percentage = 0D;
		this.ppnValue = 0D;
		this.pph23Value = 0D;
		this.netDiscount = 0D;
		this.discountExcludeVAT = 0D;
		this.invoiceNo = "";
		this.adjustClaimFlag = false;
		this.adjustDiscountFlag = false;
		this.totalTax = 0D;
	}
	
	/**
	 * Sets every field except invoiceIsUsed, docsCount and isSuccess, which stay false, null and
	 * false. docs comes tenth, after uniqueId, unlike the field order, and is stored as the given
	 * list. Unlike setFlag, this constructor does not copy gopDate into dischargeDate.
	 */
	public PmnClaimSettlementCasesDTO(String caseId, String policyNo, String patientName, String priorApprovalNo,
			Double gopAmount, String admissionDate, String dischargeDate, Double claimAmount, String uniqueId,
			ArrayList<PmnClaimSettlementDocsDTO> docs, String remark, String admissionId, String gopDate, String flag, String product, String notes, String statusCheck,
			String discountType, Double adjustTotalDiscount, Double adjustTotalPayment, Double totalDiscount,
			Double totalPayment, Double percentageValue, Double percentage, Double ppnValue, Double pph23Value,
			Double netDiscount, Double discountExcludeVAT, String invoiceNo, Boolean adjustClaimFlag,
			Boolean adjustDiscountFlag, Double totalTax) {
		this.caseId = caseId;
		this.policyNo = policyNo;
		this.patientName = patientName;
		this.priorApprovalNo = priorApprovalNo;
		this.gopAmount = gopAmount;
		this.admissionDate = admissionDate;
		this.dischargeDate = dischargeDate;
		this.claimAmount = claimAmount;
		this.uniqueId = uniqueId;
		this.docs = docs;
		this.remark = remark;
		this.admissionId = admissionId;
		this.gopDate = gopDate;
		this.flag = flag;
		this.product = product;
		this.notes = notes;
		this.statusCheck = statusCheck;
		this.discountType = discountType;
		this.adjustTotalDiscount = adjustTotalDiscount;
		this.adjustTotalPayment = adjustTotalPayment;
		this.totalDiscount = totalDiscount;
		this.totalPayment = totalPayment;
		this.percentageValue = percentageValue;
		this.percentage = percentage;
		this.ppnValue = ppnValue;
		this.pph23Value = pph23Value;
		this.netDiscount = netDiscount;
		this.discountExcludeVAT = discountExcludeVAT;
		this.invoiceNo = invoiceNo;
		this.adjustClaimFlag = adjustClaimFlag;
		this.adjustDiscountFlag = adjustDiscountFlag;
		this.totalTax = totalTax;
	}

	/**
	 * Returns the held list itself, so changes a caller makes to it show in this case.
	 */
	public ArrayList<PmnClaimSettlementDocsDTO> getDocs() {
		return docs;
	}

	public void setDocs(ArrayList<PmnClaimSettlementDocsDTO> docs) {
		this.docs = docs;
	}

	public Double getPercentageValue() {
		return percentageValue;
	}

	public void setPercentageValue(Double percentageValue) {
		this.percentageValue = percentageValue;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public Double getTotalDiscount() {
		return totalDiscount;
	}

	public void setTotalDiscount(Double totalDiscount) {
		this.totalDiscount = totalDiscount;
	}

	public Double getTotalPayment() {
		return totalPayment;
	}

	public void setTotalPayment(Double totalPayment) {
		this.totalPayment = totalPayment;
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

	public void setFlag(String flag) {
		this.flag = flag;
		// Matches without case, so "Outpatient" also counts. Only the gopDate held at the time of
		// the call is copied, so setting gopDate afterwards leaves dischargeDate unchanged. With
		// the constructor defaults gopDate is "", so dischargeDate becomes "". A null flag throws
		// NullPointerException.
		if(flag.equalsIgnoreCase("outpatient") && null != gopDate ) {
			this.dischargeDate = gopDate;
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

	public void setInvoiceIsUsed(boolean invoiceIsUsed) {
		this.invoiceIsUsed = invoiceIsUsed;
	}

	public Double getAdjustTotalDiscount() {
		return adjustTotalDiscount;
	}

	public void setAdjustTotalDiscount(Double adjustTotalDiscount) {
		this.adjustTotalDiscount = adjustTotalDiscount;
	}

	public Double getPpnValue() {
		return ppnValue;
	}

	public void setPpnValue(Double ppnValue) {
		this.ppnValue = ppnValue;
	}

	public Double getPph23Value() {
		return pph23Value;
	}

	public void setPph23Value(Double pph23Value) {
		this.pph23Value = pph23Value;
	}

	public Double getNetDiscount() {
		return netDiscount;
	}

	public void setNetDiscount(Double netDiscount) {
		this.netDiscount = netDiscount;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public Boolean getAdjustDiscountFlag() {
		return adjustDiscountFlag;
	}

	public void setAdjustDiscountFlag(Boolean adjustDiscountFlag) {
		this.adjustDiscountFlag = adjustDiscountFlag;
	}

	public Boolean getAdjustClaimFlag() {
		return adjustClaimFlag;
	}

	public void setAdjustClaimFlag(Boolean adjustClaimFlag) {
		this.adjustClaimFlag = adjustClaimFlag;
	}

	public Double getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(Double totalTax) {
		this.totalTax = totalTax;
	}

	public Double getPercentage() {
		return percentage;
	}

	public void setPercentage(Double percentage) {
		this.percentage = percentage;
	}

	public Double getAdjustTotalPayment() {
		return adjustTotalPayment;
	}

	public void setAdjustTotalPayment(Double adjustTotalPayment) {
		this.adjustTotalPayment = adjustTotalPayment;
	}

	public Double getDiscountExcludeVAT() {
		return discountExcludeVAT;
	}

	public void setDiscountExcludeVAT(Double discountExcludeVAT) {
		this.discountExcludeVAT = discountExcludeVAT;
	}

	/**
	 * May return null, so callers must check before unboxing, as findInvoiceDetail does.
	 */
	public Integer getDocsCount() {
		return docsCount;
	}

	public void setDocsCount(Integer docsCount) {
		this.docsCount = docsCount;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean success) {
		isSuccess = success;
	}
}
