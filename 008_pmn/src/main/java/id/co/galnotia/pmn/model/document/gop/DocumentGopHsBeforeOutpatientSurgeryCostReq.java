/*
 * Carries one before-outpatient-surgery cost entry: quantity, icd, submitted, approved and
 * declined amounts, and a description, each as text. It mirrors DocumentGopHsAfterSurgeryCostReq
 * with a different field prefix, so JSON written for one type does not bind to the other's amount
 * fields. Fields start as null, and nothing validates the amounts or relates them to each other.
 */
package id.co.galnotia.pmn.model.document.gop;

import java.io.Serializable;

/**
 * Serializable with only String fields, so instances serialize with no condition on their
 * contents.
 */
public class DocumentGopHsBeforeOutpatientSurgeryCostReq implements Serializable {
    private String qty;
    private String icd;
    private String beforeOutpatientSurgeryCostSubmitted;
    private String beforeOutpatientSurgeryCostApproved;
    private String beforeOutpatientSurgeryCostDecline;
    /**
     * Free-text description, stored as given with no length limit or trimming in this class.
     */
    private String beforeOutpatientSurgeryCostDesc;

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getBeforeOutpatientSurgeryCostSubmitted() {
        return beforeOutpatientSurgeryCostSubmitted;
    }

    public void setBeforeOutpatientSurgeryCostSubmitted(String beforeOutpatientSurgeryCostSubmitted) {
        this.beforeOutpatientSurgeryCostSubmitted = beforeOutpatientSurgeryCostSubmitted;
    }

    public String getBeforeOutpatientSurgeryCostApproved() {
        return beforeOutpatientSurgeryCostApproved;
    }

    public void setBeforeOutpatientSurgeryCostApproved(String beforeOutpatientSurgeryCostApproved) {
        this.beforeOutpatientSurgeryCostApproved = beforeOutpatientSurgeryCostApproved;
    }

    public String getBeforeOutpatientSurgeryCostDecline() {
        return beforeOutpatientSurgeryCostDecline;
    }

    public void setBeforeOutpatientSurgeryCostDecline(String beforeOutpatientSurgeryCostDecline) {
        this.beforeOutpatientSurgeryCostDecline = beforeOutpatientSurgeryCostDecline;
    }

    public String getIcd() {
        return icd;
    }

    public void setIcd(String icd) {
        this.icd = icd;
    }

    public String getBeforeOutpatientSurgeryCostDesc() {
        return beforeOutpatientSurgeryCostDesc;
    }

    public void setBeforeOutpatientSurgeryCostDesc(String beforeOutpatientSurgeryCostDesc) {
        this.beforeOutpatientSurgeryCostDesc = beforeOutpatientSurgeryCostDesc;
    }
}
