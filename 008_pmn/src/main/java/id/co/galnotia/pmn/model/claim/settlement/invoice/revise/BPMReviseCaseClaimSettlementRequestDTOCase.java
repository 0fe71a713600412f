/*
 * Per-case entry inside BPMReviseCaseClaimSettlementRequestDTO, holding a case's policy and
 * patient details, admission data, claimed and guaranteed amounts, discount, payment and tax
 * figures, notes, a response and an adjust-discount flag. Every value except the flag is a String,
 * so amounts and dates are passed as text. Text fields default to empty strings only through the
 * no-argument constructor; the all-argument constructor and the setters store whatever they are
 * given, nulls included.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.revise;

public class BPMReviseCaseClaimSettlementRequestDTOCase {
    private String caseId;
    private String policyNo;
    private String patientName;
    private String priorApprovalNo;
    private String gopAmount;
    private String admissionDate;
    private String claimAmount;
    private String product;
    private String notes;
    /**
     * response is the single text field that the no-argument constructor does not initialise, so
     * it reads null on a fresh entry while the others read "".
     */
    private String response;
    private String discountType;
    private String adjustmentDiscount;
    private String adjustmentPayment;
    /**
     * The discount, payment, percentage and tax figures are all text; this class does no
     * arithmetic and does not check that totalTax matches ppnValue and pph23Value.
     */
    private String totalDiscount;
    private String totalPayment;
    private String percentageValue;
    private String percentage;
    private String ppnValue;
    private String pph23Value;
    private String totalTax;
    /**
     * Primitive boolean, so it is false both when cleared and when never set.
     */
    private boolean adjustDiscountFlag;

    /**
     * Sets nineteen text fields to "" and the flag to false; response is not set and stays null.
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
        this.discountType = "";
        this.adjustmentDiscount = "";
        this.adjustmentPayment = "";
        this.totalDiscount = "";
        this.totalPayment = "";
        this.percentageValue = "";
        this.percentage = "";
        this.ppnValue = "";
        this.pph23Value = "";
        this.totalTax = "";
        this.adjustDiscountFlag = false;
    }

    /**
     * Takes 21 arguments in the same order as the field declarations: 20 Strings and then the
     * boolean. Because so many Strings sit next to each other, a shifted argument compiles and
     * silently lands in the wrong field. Null arguments are stored unchanged, so the empty-string
     * defaults of the no-argument constructor do not apply here.
     */
    public BPMReviseCaseClaimSettlementRequestDTOCase(String caseId, String policyNo, String patientName, String priorApprovalNo, String gopAmount, String admissionDate, String claimAmount, String product, String notes, String response, String discountType, String adjustmentDiscount, String adjustmentPayment, String totalDiscount, String totalPayment, String percentageValue, String percentage, String ppnValue, String pph23Value, String totalTax, boolean adjustDiscountFlag) {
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
        this.discountType = discountType;
        this.adjustmentDiscount = adjustmentDiscount;
        this.adjustmentPayment = adjustmentPayment;
        this.totalDiscount = totalDiscount;
        this.totalPayment = totalPayment;
        this.percentageValue = percentageValue;
        this.percentage = percentage;
        this.ppnValue = ppnValue;
        this.pph23Value = pph23Value;
        this.totalTax = totalTax;
        this.adjustDiscountFlag = adjustDiscountFlag;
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

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getAdjustmentDiscount() {
        return adjustmentDiscount;
    }

    public void setAdjustmentDiscount(String adjustmentDiscount) {
        this.adjustmentDiscount = adjustmentDiscount;
    }

    public String getAdjustmentPayment() {
        return adjustmentPayment;
    }

    public void setAdjustmentPayment(String adjustmentPayment) {
        this.adjustmentPayment = adjustmentPayment;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(String totalPayment) {
        this.totalPayment = totalPayment;
    }

    public String getPercentageValue() {
        return percentageValue;
    }

    public void setPercentageValue(String percentageValue) {
        this.percentageValue = percentageValue;
    }

    public String getPpnValue() {
        return ppnValue;
    }

    public void setPpnValue(String ppnValue) {
        this.ppnValue = ppnValue;
    }

    public String getPph23Value() {
        return pph23Value;
    }

    public void setPph23Value(String pph23Value) {
        this.pph23Value = pph23Value;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * Uses the "is" prefix because the field is a primitive boolean, whereas
     * CreateInvoiceRequestListGOPDTO exposes its boxed flag through getAdjustDiscountFlag.
     */
    public boolean isAdjustDiscountFlag() {
        return adjustDiscountFlag;
    }

    public void setAdjustDiscountFlag(boolean adjustDiscountFlag) {
        this.adjustDiscountFlag = adjustDiscountFlag;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
