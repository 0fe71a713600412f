/*
 * Holds the fourth of four numbered surgery cost slots, a quantity and the submitted, approved and
 * declined amounts as text, with every name ending in 4.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsSurgeryCost4 {

    /* Biaya Operasi 4 */
    private String surgeryCostQty4= "0";
    /**
     * The amounts start at "0,00" and the quantity at "0", so a slot left unset reads as zeros.
     * Each setter replaces only its own field, unchecked, so declined does not follow changes to
     * submitted or approved.
     */
    private String surgeryCostSubmitted4 = "0,00";
    private String surgeryCostApproved4 = "0,00";
    private String surgeryCostDecline4 = "0,00";

    public String getSurgeryCostQty4() {
        return surgeryCostQty4;
    }

    public void setSurgeryCostQty4(String surgeryCostQty4) {
        this.surgeryCostQty4 = surgeryCostQty4;
    }

    public String getSurgeryCostSubmitted4() {
        return surgeryCostSubmitted4;
    }

    public void setSurgeryCostSubmitted4(String surgeryCostSubmitted4) {
        this.surgeryCostSubmitted4 = surgeryCostSubmitted4;
    }

    public String getSurgeryCostApproved4() {
        return surgeryCostApproved4;
    }

    public void setSurgeryCostApproved4(String surgeryCostApproved4) {
        this.surgeryCostApproved4 = surgeryCostApproved4;
    }

    public String getSurgeryCostDecline4() {
        return surgeryCostDecline4;
    }

    public void setSurgeryCostDecline4(String surgeryCostDecline4) {
        this.surgeryCostDecline4 = surgeryCostDecline4;
    }

}
