/*
 * Holds the otherCostOutside figures, a count and approved, submitted and declined amounts, as
 * text; the class only stores and returns them and derives nothing, so declined is not computed
 * from the others.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsOtherCostOutside {
    /**
     * Getters return "0" and "0,00" until a setter runs, the amounts using a comma as decimal
     * mark; a null passed to a setter is kept as null.
     */
    private String otherCostOutsideQty = "0";
    private String otherCostOutsideCostsApproved = "0,00";
    private String otherCostOutsideSubmitted = "0,00";
    private String otherCostOutsideCostsDecline = "0,00";

    public String getOtherCostOutsideQty() {
        return otherCostOutsideQty;
    }

    public void setOtherCostOutsideQty(String otherCostOutsideQty) {
        this.otherCostOutsideQty = otherCostOutsideQty;
    }

    public String getOtherCostOutsideCostsApproved() {
        return otherCostOutsideCostsApproved;
    }

    public void setOtherCostOutsideCostsApproved(String otherCostOutsideCostsApproved) {
        this.otherCostOutsideCostsApproved = otherCostOutsideCostsApproved;
    }

    public String getOtherCostOutsideSubmitted() {
        return otherCostOutsideSubmitted;
    }

    public void setOtherCostOutsideSubmitted(String otherCostOutsideSubmitted) {
        this.otherCostOutsideSubmitted = otherCostOutsideSubmitted;
    }

    public String getOtherCostOutsideCostsDecline() {
        return otherCostOutsideCostsDecline;
    }

    public void setOtherCostOutsideCostsDecline(String otherCostOutsideCostsDecline) {
        this.otherCostOutsideCostsDecline = otherCostOutsideCostsDecline;
    }
}
