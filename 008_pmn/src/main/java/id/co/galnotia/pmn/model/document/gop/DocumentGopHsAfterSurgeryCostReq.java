/*
 * Carries one after-surgery cost entry: quantity, icd, submitted, approved and declined amounts,
 * and a description, all held as text. Fields start as null, and nothing checks that quantity and
 * amounts are numeric or that they add up.
 */
package id.co.galnotia.pmn.model.document.gop;

import java.io.Serializable;

/**
 * Serializable with only String fields, so instances serialize with no condition on their
 * contents.
 */
public class DocumentGopHsAfterSurgeryCostReq implements Serializable {
    private String qty;
    private String icd;
    private String afterSurgeryCostSubmitted;
    private String afterSurgeryCostApproved;
    private String afterSurgeryCostDecline;
    private String afterSurgeryCostDesc;

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getAfterSurgeryCostSubmitted() {
        return afterSurgeryCostSubmitted;
    }

    public void setAfterSurgeryCostSubmitted(String afterSurgeryCostSubmitted) {
        this.afterSurgeryCostSubmitted = afterSurgeryCostSubmitted;
    }

    public String getAfterSurgeryCostApproved() {
        return afterSurgeryCostApproved;
    }

    public void setAfterSurgeryCostApproved(String afterSurgeryCostApproved) {
        this.afterSurgeryCostApproved = afterSurgeryCostApproved;
    }

    public String getAfterSurgeryCostDecline() {
        return afterSurgeryCostDecline;
    }

    public void setAfterSurgeryCostDecline(String afterSurgeryCostDecline) {
        this.afterSurgeryCostDecline = afterSurgeryCostDecline;
    }

    public String getIcd() {
        return icd;
    }

    public void setIcd(String icd) {
        this.icd = icd;
    }

    public String getAfterSurgeryCostDesc() {
        return afterSurgeryCostDesc;
    }

    public void setAfterSurgeryCostDesc(String afterSurgeryCostDesc) {
        this.afterSurgeryCostDesc = afterSurgeryCostDesc;
    }
}
