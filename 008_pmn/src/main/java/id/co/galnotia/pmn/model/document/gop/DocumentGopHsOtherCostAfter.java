/*
 * Same shape as the plain other-cost holder, with every property prefixed otherCostAfter: a text
 * quantity and approved, submitted and declined amounts, stored and returned unchanged.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsOtherCostAfter {
    /**
     * The string defaults mean getters yield "0" and "0,00" until a setter runs; passing null to a
     * setter stores null, since no setter checks its input.
     */
    private String otherCostAfterQty = "0";
    private String otherCostAfterCostsApproved = "0,00";
    private String otherCostAfterSubmitted = "0,00";
    private String otherCostAfterCostsDecline = "0,00";

    public String getOtherCostAfterQty() {
        return otherCostAfterQty;
    }

    public void setOtherCostAfterQty(String otherCostAfterQty) {
        this.otherCostAfterQty = otherCostAfterQty;
    }

    public String getOtherCostAfterCostsApproved() {
        return otherCostAfterCostsApproved;
    }

    public void setOtherCostAfterCostsApproved(String otherCostAfterCostsApproved) {
        this.otherCostAfterCostsApproved = otherCostAfterCostsApproved;
    }

    public String getOtherCostAfterSubmitted() {
        return otherCostAfterSubmitted;
    }

    public void setOtherCostAfterSubmitted(String otherCostAfterSubmitted) {
        this.otherCostAfterSubmitted = otherCostAfterSubmitted;
    }

    public String getOtherCostAfterCostsDecline() {
        return otherCostAfterCostsDecline;
    }

    public void setOtherCostAfterCostsDecline(String otherCostAfterCostsDecline) {
        this.otherCostAfterCostsDecline = otherCostAfterCostsDecline;
    }
}
