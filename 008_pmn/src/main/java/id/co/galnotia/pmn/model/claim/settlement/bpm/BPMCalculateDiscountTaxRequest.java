/*
 * Carries the inputs for one discount and tax calculation on a claim settlement as a serializable
 * bean, with no logic beyond get and set. Every amount is held as a String, so nothing here parses
 * or checks numbers.
 */
package id.co.galnotia.pmn.model.claim.settlement.bpm;

import java.io.Serializable;

public class BPMCalculateDiscountTaxRequest implements Serializable {

    private String caseId;
    private String claimSettlementId;
    /**
     * Kept as text, so a value that is not a number, or a null, passes through unchanged.
     */
    private String claimAmount;
    /**
     * A primitive boolean, so a request that never sets it reads false rather than null, and the
     * same holds for discountAdjustmentFlag.
     */
    private boolean amountAdjustmentFlag;
    /**
     * Stored apart from its flag; the setters do not make either one depend on the other.
     */
    private String amountAdjustment;
    private boolean discountAdjustmentFlag;
    private String discountAdjustment;
    private String calcFor;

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

    public String getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(String claimAmount) {
        this.claimAmount = claimAmount;
    }

    public boolean isAmountAdjustmentFlag() {
        return amountAdjustmentFlag;
    }

    public void setAmountAdjustmentFlag(boolean amountAdjustmentFlag) {
        this.amountAdjustmentFlag = amountAdjustmentFlag;
    }

    public String getAmountAdjustment() {
        return amountAdjustment;
    }

    public void setAmountAdjustment(String amountAdjustment) {
        this.amountAdjustment = amountAdjustment;
    }

    public boolean isDiscountAdjustmentFlag() {
        return discountAdjustmentFlag;
    }

    public void setDiscountAdjustmentFlag(boolean discountAdjustmentFlag) {
        this.discountAdjustmentFlag = discountAdjustmentFlag;
    }

    public String getDiscountAdjustment() {
        return discountAdjustment;
    }

    public void setDiscountAdjustment(String discountAdjustment) {
        this.discountAdjustment = discountAdjustment;
    }

    public String getCalcFor() {
        return calcFor;
    }

    public void setCalcFor(String calcFor) {
        this.calcFor = calcFor;
    }
}
