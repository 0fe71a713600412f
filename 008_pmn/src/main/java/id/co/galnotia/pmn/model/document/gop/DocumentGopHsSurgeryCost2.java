/*
 * Holds the second of four numbered surgery cost slots, a quantity and the submitted, approved and
 * declined amounts as text, with every name ending in 2.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsSurgeryCost2 {

    /* Biaya Operasi 2 */
    private String surgeryCostQty2 = "0";
    /**
     * The amounts default to "0,00" and the quantity to "0", so an unused second slot still reads
     * as zeros. The setters store values unchanged and never derive declined from the other
     * amounts, so a caller updating one must update the others itself.
     */
    private String surgeryCostSubmitted2 = "0,00";
    private String surgeryCostApproved2 = "0,00";
    private String surgeryCostDecline2 = "0,00";

    public String getSurgeryCostQty2() {
        return surgeryCostQty2;
    }

    public void setSurgeryCostQty2(String surgeryCostQty2) {
        this.surgeryCostQty2 = surgeryCostQty2;
    }

    public String getSurgeryCostSubmitted2() {
        return surgeryCostSubmitted2;
    }

    public void setSurgeryCostSubmitted2(String surgeryCostSubmitted2) {
        this.surgeryCostSubmitted2 = surgeryCostSubmitted2;
    }

    public String getSurgeryCostApproved2() {
        return surgeryCostApproved2;
    }

    public void setSurgeryCostApproved2(String surgeryCostApproved2) {
        this.surgeryCostApproved2 = surgeryCostApproved2;
    }

    public String getSurgeryCostDecline2() {
        return surgeryCostDecline2;
    }

    public void setSurgeryCostDecline2(String surgeryCostDecline2) {
        this.surgeryCostDecline2 = surgeryCostDecline2;
    }

}
