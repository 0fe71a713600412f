/*
 * Holds the first of four numbered surgery cost slots as text: a quantity and the submitted,
 * approved and declined amounts. Defaults make an unused slot read as a zero row.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsSurgeryCost1 {
    /* Biaya Operasi 1 */
    private String surgeryCostQty1= "0";
    /**
     * The quantity starts at "0" and the amounts at "0,00", text with a comma before two decimals.
     * The setters accept any string, and declined is never computed from submitted and approved,
     * so each amount must be set on its own.
     */
    private String surgeryCostSubmitted1 = "0,00";
    private String surgeryCostApproved1 = "0,00";
    private String surgeryCostDecline1 = "0,00";

    public String getSurgeryCostQty1() {
        return surgeryCostQty1;
    }

    public void setSurgeryCostQty1(String surgeryCostQty1) {
        this.surgeryCostQty1 = surgeryCostQty1;
    }

    public String getSurgeryCostSubmitted1() {
        return surgeryCostSubmitted1;
    }

    public void setSurgeryCostSubmitted1(String surgeryCostSubmitted1) {
        this.surgeryCostSubmitted1 = surgeryCostSubmitted1;
    }

    public String getSurgeryCostApproved1() {
        return surgeryCostApproved1;
    }

    public void setSurgeryCostApproved1(String surgeryCostApproved1) {
        this.surgeryCostApproved1 = surgeryCostApproved1;
    }

    public String getSurgeryCostDecline1() {
        return surgeryCostDecline1;
    }

    public void setSurgeryCostDecline1(String surgeryCostDecline1) {
        this.surgeryCostDecline1 = surgeryCostDecline1;
    }

}
