/*
 * Holds one surgery summary row as four text fields: type, limit, quantity and used. Each starts
 * as a single space, and each setter stores its value unchanged.
 */
package id.co.galnotia.pmn.model.document.gop;

/**
 * Biaya Operasi
 */
public class DocumentGopHsSummarySurgeryCost {
    /**
     * Even the quantity defaults to a single space rather than "0", unlike the numbered surgery
     * cost classes. Code that parses it as a number must handle that blank default.
     */
    private String summarySurgeryCostType = " ";
    private String summarySurgeryCostLimit = " ";
    private String summarySurgeryCostQty = " ";
    private String summarySurgeryCostUsed = " ";


    public String getSummarySurgeryCostType() {
        return summarySurgeryCostType;
    }

    public void setSummarySurgeryCostType(String summarySurgeryCostType) {
        this.summarySurgeryCostType = summarySurgeryCostType;
    }

    public String getSummarySurgeryCostLimit() {
        return summarySurgeryCostLimit;
    }

    public void setSummarySurgeryCostLimit(String summarySurgeryCostLimit) {
        this.summarySurgeryCostLimit = summarySurgeryCostLimit;
    }

    public String getSummarySurgeryCostQty() {
        return summarySurgeryCostQty;
    }

    public void setSummarySurgeryCostQty(String summarySurgeryCostQty) {
        this.summarySurgeryCostQty = summarySurgeryCostQty;
    }

    public String getSummarySurgeryCostUsed() {
        return summarySurgeryCostUsed;
    }

    public void setSummarySurgeryCostUsed(String summarySurgeryCostUsed) {
        this.summarySurgeryCostUsed = summarySurgeryCostUsed;
    }

}
