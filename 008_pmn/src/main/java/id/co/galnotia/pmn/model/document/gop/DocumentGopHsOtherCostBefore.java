/*
 * Mirrors the after-cost holder with otherCostBefore names: a quantity and three amounts kept as
 * formatted text, each with a getter and setter that store and return values as given.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsOtherCostBefore {
    /**
     * Zero-text defaults, "0" and "0,00" with a comma decimal mark, make a fresh instance readable
     * at once; nothing here converts these strings to numbers.
     */
    private String otherCostBeforeQty = "0";
    private String otherCostBeforeCostsApproved = "0,00";
    private String otherCostBeforeSubmitted = "0,00";
    private String otherCostBeforeCostsDecline = "0,00";

    public String getOtherCostBeforeQty() {
        return otherCostBeforeQty;
    }

    public void setOtherCostBeforeQty(String otherCostBeforeQty) {
        this.otherCostBeforeQty = otherCostBeforeQty;
    }

    public String getOtherCostBeforeCostsApproved() {
        return otherCostBeforeCostsApproved;
    }

    public void setOtherCostBeforeCostsApproved(String otherCostBeforeCostsApproved) {
        this.otherCostBeforeCostsApproved = otherCostBeforeCostsApproved;
    }

    public String getOtherCostBeforeSubmitted() {
        return otherCostBeforeSubmitted;
    }

    public void setOtherCostBeforeSubmitted(String otherCostBeforeSubmitted) {
        this.otherCostBeforeSubmitted = otherCostBeforeSubmitted;
    }

    public String getOtherCostBeforeCostsDecline() {
        return otherCostBeforeCostsDecline;
    }

    public void setOtherCostBeforeCostsDecline(String otherCostBeforeCostsDecline) {
        this.otherCostBeforeCostsDecline = otherCostBeforeCostsDecline;
    }
}
