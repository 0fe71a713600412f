/*
 * Carries one GOP line of an invoice-creation request: claim identifiers, a remark, the claimed
 * amount, and discount, payment, tax and adjustment values. The constructor gives most fields
 * non-null starting values, so a freshly built entry can be read and unboxed without null checks.
 * Plain setters can later overwrite any field with null, so that guarantee only lasts until a
 * setter is called.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.create;

public class CreateInvoiceRequestListGOPDTO {
    private String caseId;
    private String claimSettlementId;
    private String invoiceNo;
    private String remark;
    /**
     * Unlike the other amounts, claimAmount gets no starting value in the constructor and stays
     * null until set.
     */
    private Double claimAmount;
    private Double percentageValue;
    private String discountType;
    private Double totalDiscount;
    private Double totalPayment;
    private Double adjustTotalDiscount;
    private Double adjustTotalPayment;
    private Double percentage;
    private Double ppnValue;
    private Double pph23Value;
    private Double totalTax;
    private Double netDiscount;
    /**
     * Boxed Boolean, so the constructor's false can be replaced by null through the setter, and
     * unboxing a null value would throw.
     */
    private Boolean adjustClaimFlag;
    private Boolean adjustDiscountFlag;
    private Double discountExcludeVAT;
    /**
     * Left null by the constructor; a count of zero and an unset count are therefore different
     * values.
     */
    private Integer docsCount;

    /**
     * Sets empty strings, zero amounts and false flags for fifteen fields. caseId, remark,
     * claimAmount and docsCount are not touched and stay null. For example, new
     * CreateInvoiceRequestListGOPDTO().getTotalPayment() returns 0.0, while getClaimAmount()
     * returns null.
     */
    public CreateInvoiceRequestListGOPDTO(){
        // Empty strings rather than null let callers concatenate or compare these three text
        // fields straight away.
        this.discountType = "";
        this.claimSettlementId = "";
        this.invoiceNo = "";
        // The (double) 0 casts produce 0.0, which is then autoboxed into each Double field.
        this.adjustTotalDiscount = (double) 0;
        this.adjustTotalPayment = (double) 0;
        this.totalDiscount = (double) 0;
        this.totalPayment = (double) 0;
        this.percentageValue = (double) 0;
        this.percentage = (double) 0;
        this.adjustClaimFlag = false;
        this.adjustDiscountFlag = false;
        this.ppnValue = (double) 0 ;
        this.pph23Value = (double) 0;
        this.totalTax = (double) 0;
        this.netDiscount = (double) 0;
        // Goes through the setter instead of a direct assignment, but the setter only assigns, so
        // the result is the same as the lines above.
        this.setDiscountExcludeVAT((double) 0);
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

    public String getClaimSettlementId() {
        return claimSettlementId;
    }

    public void setClaimSettlementId(String claimSettlementId) {
        this.claimSettlementId = claimSettlementId;
    }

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

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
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

    public Integer getDocsCount() {
        return docsCount;
    }

    public void setDocsCount(Integer docsCount) {
        this.docsCount = docsCount;
    }
}
