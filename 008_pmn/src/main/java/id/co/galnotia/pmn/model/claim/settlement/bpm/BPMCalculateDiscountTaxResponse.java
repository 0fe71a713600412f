/*
 * Holds the results of a discount and tax calculation as plain String fields, read and written
 * only through getters and setters. No field is computed from another inside this class, so
 * totals, adjusted totals and tax values reach the caller exactly as they were set. Being
 * Serializable, it can be passed across serialization boundaries as is.
 */
package id.co.galnotia.pmn.model.claim.settlement.bpm;

import java.io.Serializable;

public class BPMCalculateDiscountTaxResponse implements Serializable {

    private String discountType;
    /**
     * Kept next to percentage; the class gives no rule linking the two fields.
     */
    private String percentageValue;
    private String percentage;
    private String totalDiscount;
    private String totalPayment;
    /**
     * The adjusted totals sit beside totalDiscount and totalPayment and are stored apart from
     * them, so setting one never changes the other.
     */
    private String adjustTotalDiscount;
    private String adjustTotalPayment;
    private String discountExcludeVAT;
    /**
     * Like the other amounts here, this is text, so any formatting or rounding is whatever the
     * caller wrote.
     */
    private String netDiscount;
    private String ppnValue;
    private String pph23Value;

    public String getDiscountType() { return discountType; }

    public void setDiscountType(String discountType) { this.discountType = discountType; }

    public String getPercentageValue() { return percentageValue; }

    public void setPercentageValue(String percentageValue) { this.percentageValue = percentageValue; }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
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

    public String getAdjustTotalDiscount() { return adjustTotalDiscount; }

    public void setAdjustTotalDiscount(String adjustTotalDiscount) { this.adjustTotalDiscount = adjustTotalDiscount; }

    public String getAdjustTotalPayment() { return adjustTotalPayment; }

    public void setAdjustTotalPayment(String adjustTotalPayment) { this.adjustTotalPayment = adjustTotalPayment; }

    public String getDiscountExcludeVAT() {
        return discountExcludeVAT;
    }

    public void setDiscountExcludeVAT(String discountExcludeVAT) {
        this.discountExcludeVAT = discountExcludeVAT;
    }

    public String getNetDiscount() {
        return netDiscount;
    }

    public void setNetDiscount(String netDiscount) {
        this.netDiscount = netDiscount;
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
}
