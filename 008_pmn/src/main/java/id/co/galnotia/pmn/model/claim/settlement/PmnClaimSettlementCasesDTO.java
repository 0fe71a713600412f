/*
 * Carries one claim case inside a settlement: policy, patient, GOP, admission and discharge data,
 * attached documents, and the per-case discount, payment and tax amounts. The no-arg constructor
 * fills every field except docs with an empty string, 0.0 or false, while the long constructor
 * copies its arguments as given. Only setFlag has behaviour: for an outpatient flag it copies
 * gopDate into dischargeDate, so the order of setter calls matters and gopDate has to be set
 * before the flag. No amount is computed here; totals, taxes and discounts are stored as supplied.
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
	 * Primitive and not a constructor parameter, so it is false after either constructor and only
	 * setInvoiceIsUsed changes it.
	 */
	private boolean invoiceIsUsed;
		
	/**
	 * Not set by the no-arg constructor, so getDocs returns null until setDocs or the long
	 * constructor supplies a list.
	 */
	private ArrayList<PmnClaimSettlementDocsDTO> docs;
	private String discountType;
	/**
	 * adjustTotalDiscount and adjustTotalPayment are held apart from totalDiscount and
	 * totalPayment; no code here keeps them in step.
	 */
	private Double adjustTotalDiscount;
	private Double adjustTotalPayment;
	private Double totalDiscount;
	private Double totalPayment;
	private Double percentageValue;
	private Double percentage;
	/**
	 * ppnValue, pph23Value and totalTax are stored independently; nothing here sums the two taxes
	 * into totalTax.
	 */
	private Double ppnValue;
	private Double pph23Value;
	private Double netDiscount;
	private Double discountExcludeVAT;
	private String invoiceNo;
	/**
	 * Wrapper Booleans: false after the no-arg constructor, but null if the long constructor is
	 * passed null, and unboxing a null into a boolean throws NullPointerException.
	 */
	private Boolean adjustClaimFlag;
	private Boolean adjustDiscountFlag;
	private Double totalTax;
	
	
	/**
	 * Gives every String an empty value and every amount 0.0 so getters return non-null values,
	 * except docs, which is left null.
	 */
	public PmnClaimSettlementCasesDTO() {
		this.caseId = "";
		this.policyNo = "";
		this.patientName = "";
		this.priorApprovalNo = "";
		this.gopAmount = 0.0;
		this.admissionDate = "";
		this.dischargeDate = "";
		this.claimAmount = 0.0;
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
		this.adjustTotalDiscount = 0.0;
		this.adjustTotalPayment = 0.0;
		this.totalDiscount = 0.0;
		this.totalPayment = 0.0;
		this.percentageValue = 0.0;
		this.percentage = 0.0;
		this.ppnValue = 0.0;
		this.pph23Value = 0.0;
		this.netDiscount = 0.0;
		this.discountExcludeVAT = 0.0;
		this.invoiceNo = "";
		this.adjustClaimFlag = false;
		this.adjustDiscountFlag = false;
		this.totalTax = 0.0;
	}
	
	/**
	 * Argument order differs from field order: docs comes right after uniqueId, and invoiceIsUsed
	 * has no parameter, so positional calls must follow this list. Nulls passed in stay null.
	 */
	public PmnClaimSettlementCasesDTO(
						String caseId,
						String policyNo,
						String patientName,
						String priorApprovalNo,
						Double gopAmount,
						String admissionDate,
						String dischargeDate,
						Double claimAmount,
						String uniqueId,
						ArrayList<PmnClaimSettlementDocsDTO> docs,
						String remark,
						String admissionId,
						String gopDate,
						String flag,
						String product,
						String notes,
						String statusCheck,
						String discountType,
						Double adjustTotalDiscount,
						Double adjustTotalPayment,
						Double totalDiscount,
						Double totalPayment,
						Double percentageValue,
						Double percentage,
						Double ppnValue,
						Double pph23Value,
						Double netDiscount,
						Double discountExcludeVAT,
						String invoiceNo,
						Boolean adjustClaimFlag, 
						Boolean adjustDiscountFlag,
						Double totalTax) {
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
		// Assigned directly rather than through setFlag, so an outpatient flag here does not copy
		// gopDate into dischargeDate; the dischargeDate argument is kept as passed.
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

	/**
	 * A call after setFlag overwrites any date that setFlag copied from gopDate.
	 */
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

	/**
	 * Changing gopDate later does not update dischargeDate; only setFlag copies it, so set this
	 * first.
	 */
	public void setGopDate(String gopDate) {
		this.gopDate = gopDate;
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * Stores the flag, then for outpatient cases makes dischargeDate equal gopDate. Example: after
	 * setGopDate(x), setFlag("OUTPATIENT") sets dischargeDate to x because the match ignores case;
	 * any other flag leaves dischargeDate as it was.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
		// Called on the argument after the field is already set, so a null flag leaves the field
		// null and then throws NullPointerException before the date logic.
		if (flag.equalsIgnoreCase("outpatient")) {
			// After the no-arg constructor gopDate is an empty string, not null, so the copy still
			// runs and replaces dischargeDate even when no GOP date was given; null only arises
			// from setGopDate(null) or the long constructor.
			if (null != gopDate) {
				this.dischargeDate = gopDate;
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

	/**
	 * May return null when the long constructor received null for this flag.
	 */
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

	/**
	 * percentage and percentageValue are separate fields; neither is derived from the other here.
	 */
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

	/**
	 * Like the other amounts, 0.0 after the no-arg constructor, and whatever was passed, including
	 * null, after the long one.
	 */
	public Double getDiscountExcludeVAT() {
		return discountExcludeVAT;
	}

	public void setDiscountExcludeVAT(Double discountExcludeVAT) {
		this.discountExcludeVAT = discountExcludeVAT;
	}
}
