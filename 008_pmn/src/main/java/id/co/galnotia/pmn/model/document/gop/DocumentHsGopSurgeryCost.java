/*
 * Holds one surgery cost line as strings: a name, a quantity and the submitted, approved and
 * declined amounts.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentHsGopSurgeryCost {
    private String surgeryCostName;
    private String surgeryCostApproved;
    private String surgeryCostDecline;
    private String surgeryCostQty;
    private String surgeryCostSubmitted;

    /**
     * Amounts default to 0,00 with a comma decimal mark and the quantity to 0. The name defaults
     * to a single space rather than "", so isEmpty() is false for it while isBlank() is true; code
     * that tests for a missing name must allow for this.
     */
    public DocumentHsGopSurgeryCost(){
        this.surgeryCostApproved = "0,00";
        this.surgeryCostDecline = "0,00";
        this.surgeryCostName = " ";
        this.surgeryCostQty = "0";
        this.surgeryCostSubmitted = "0,00";
    }

    public String getSurgeryCostName() {
        return surgeryCostName;
    }

    public void setSurgeryCostName(String surgeryCostName) {
        this.surgeryCostName = surgeryCostName;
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

    public String getSurgeryCostQty() {
        return surgeryCostQty;
    }

    public void setSurgeryCostQty(String surgeryCostQty) {
        this.surgeryCostQty = surgeryCostQty;
    }

    public String getSurgeryCostSubmitted() {
        return surgeryCostSubmitted;
    }

    public void setSurgeryCostSubmitted(String surgeryCostSubmitted) {
        this.surgeryCostSubmitted = surgeryCostSubmitted;
    }
}
