/*
 * Holds the third of four numbered surgery cost slots, a quantity and the submitted, approved and
 * declined amounts as text, with every name ending in 3.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsSurgeryCost3 {

    /* Biaya Operasi 3 */
    private String surgeryCostQty3= "0";
    /**
     * As in the other slots, the amounts start at "0,00" and the quantity at "0". The setters take
     * any string without parsing it, and no amount is recomputed when another changes, so keeping
     * them consistent is left to the caller.
     */
    private String surgeryCostSubmitted3 = "0,00";
    private String surgeryCostApproved3 = "0,00";
    private String surgeryCostDecline3 = "0,00";

    public String getSurgeryCostQty3() {
        return surgeryCostQty3;
    }

    public void setSurgeryCostQty3(String surgeryCostQty3) {
        this.surgeryCostQty3 = surgeryCostQty3;
    }

    public String getSurgeryCostSubmitted3() {
        return surgeryCostSubmitted3;
    }

    public void setSurgeryCostSubmitted3(String surgeryCostSubmitted3) {
        this.surgeryCostSubmitted3 = surgeryCostSubmitted3;
    }

    public String getSurgeryCostApproved3() {
        return surgeryCostApproved3;
    }

    public void setSurgeryCostApproved3(String surgeryCostApproved3) {
        this.surgeryCostApproved3 = surgeryCostApproved3;
    }

    public String getSurgeryCostDecline3() {
        return surgeryCostDecline3;
    }

    public void setSurgeryCostDecline3(String surgeryCostDecline3) {
        this.surgeryCostDecline3 = surgeryCostDecline3;
    }

}
