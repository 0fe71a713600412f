/*
 * Holds one surgery line of a request as five text fields: the surgery, a quantity, and the
 * submitted, approved and declined amounts. Values pass through unchanged.
 */
package id.co.galnotia.pmn.model.document.gop;

/**
 * Biaya Operasi
 */
public class DocumentGopHsSurgeryCostReq {

    /**
     * No field has a default, so each getter returns null until set. This differs from the
     * numbered slots, which start at "0" and "0,00", so code copying between the two must handle
     * null.
     */
    private String surgery;
    private String qty;
    private String surgeryCostSubmitted;
    private String surgeryCostApproved;
    private String surgeryCostDecline;

    public String getSurgery() {
        return surgery;
    }

    public void setSurgery(String surgery) {
        this.surgery = surgery;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSurgeryCostSubmitted() {
        return surgeryCostSubmitted;
    }

    public void setSurgeryCostSubmitted(String surgeryCostSubmitted) {
        this.surgeryCostSubmitted = surgeryCostSubmitted;
    }

    public String getSurgeryCostApproved() {
        return surgeryCostApproved;
    }

    public void setSurgeryCostApproved(String surgeryCostApproved) {
        this.surgeryCostApproved = surgeryCostApproved;
    }

    public String getSurgeryCostDecline() {
        return surgeryCostDecline;
    }

    public void setSurgeryCostDecline(String surgeryCostDecline) {
        this.surgeryCostDecline = surgeryCostDecline;
    }

}
