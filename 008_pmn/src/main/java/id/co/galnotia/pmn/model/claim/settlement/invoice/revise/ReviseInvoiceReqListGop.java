/*
 * Holds the input for revising one invoice: identifiers and text (case, settlement, invoice
 * number, remark, notes, discount type), the claimed amount, two adjustment flags, and a set of
 * discount, payment, percentage and tax figures. It is a plain mutable holder with a getter and
 * setter per field and no logic. No value is derived or checked here, so every total arrives
 * already computed by whoever fills the object. All fields use wrapper types and start as null,
 * which keeps an absent value distinct from zero or false.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.revise;

public class ReviseInvoiceReqListGop {
    /**
     * Identifiers stay null until set, and nothing here checks that they are present or well
     * formed.
     */
    private String caseId;
    private String claimSettlementId;
    private String invoiceNo;
    private String remark;
    /**
     * Double rather than double lets the amount be missing, but arithmetic on it auto-unboxes and
     * throws NullPointerException while it is null.
     */
    private Double claimAmount;
    private String notes;
    private String discountType;
    /**
     * Boolean flags have three states: true, false, or null when never set. A test such as if
     * (getAdjustClaimFlag()) throws NullPointerException on null, so a caller that may see an
     * unset flag can compare with Boolean.TRUE instead.
     */
    private Boolean adjustClaimFlag;
    private Boolean adjustDiscountFlag;

    /**
     * The adjusted totals are separate fields from totalDiscount and totalPayment below, and
     * setting one pair does not change the other.
     */
    private Double adjustTotalDiscount;
    private Double adjustTotalPayment;
    private Double totalDiscount;
    private Double totalPayment;
    /**
     * percentageValue and percentage are independent fields, and neither is computed from the
     * other here.
     */
    private Double percentageValue;
    private Double percentage;
    /**
     * The tax fields are stored exactly as given, and totalTax is not summed from ppnValue and
     * pph23Value by this class.
     */
    private Double ppnValue;
    private Double pph23Value;
    private Double totalTax;
    private Double netDiscount;
    private Double discountExcludeVAT;



    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getClaimSettlementId() {
        return claimSettlementId;
    }

    public void setClaimSettlementId(String claimSettlementId) {
        this.claimSettlementId = claimSettlementId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(Double claimAmount) {
        this.claimAmount = claimAmount;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * Returns the wrapper as stored, so null comes back when the flag was never set.
     */
    public Boolean getAdjustClaimFlag() {
        return adjustClaimFlag;
    }

    public void setAdjustClaimFlag(Boolean adjustClaimFlag) {
        this.adjustClaimFlag = adjustClaimFlag;
    }

    public Boolean getAdjustDiscountFlag() {
        return adjustDiscountFlag;
    }

    public void setAdjustDiscountFlag(Boolean adjustDiscountFlag) {
        this.adjustDiscountFlag = adjustDiscountFlag;
    }

    public Double getAdjustTotalDiscount() {
        return adjustTotalDiscount;
    }

    public void setAdjustTotalDiscount(Double adjustTotalDiscount) {
        this.adjustTotalDiscount = adjustTotalDiscount;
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

    public Double getPercentageValue() {
        return percentageValue;
    }

    public void setPercentageValue(Double percentageValue) {
        this.percentageValue = percentageValue;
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

    public Double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

    public Double getNetDiscount() {
        return netDiscount;
    }

    public void setNetDiscount(Double netDiscount) {
        this.netDiscount = netDiscount;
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
}
