/*
 * Holds one other-cost row as text: a quantity plus approved, submitted and declined amounts, read
 * and written through plain accessors with no parsing, checks or arithmetic.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsOtherCost {
    /**
     * Defaults are zero text, "0" for the count and "0,00" for amounts with a comma decimal mark,
     * so an instance whose setters were never called returns zeros rather than null.
     */
    private String otherCostQty = "0";
    private String otherCostCostsApproved = "0,00";
    private String otherCostSubmitted = "0,00";
    private String otherCostCostsDecline = "0,00";

    public String getOtherCostQty() {
        return otherCostQty;
    }

    public void setOtherCostQty(String otherCostQty) {
        this.otherCostQty = otherCostQty;
    }

    public String getOtherCostCostsApproved() {
        return otherCostCostsApproved;
    }

    public void setOtherCostCostsApproved(String otherCostCostsApproved) {
        this.otherCostCostsApproved = otherCostCostsApproved;
    }

    public String getOtherCostSubmitted() {
        return otherCostSubmitted;
    }

    public void setOtherCostSubmitted(String otherCostSubmitted) {
        this.otherCostSubmitted = otherCostSubmitted;
    }

    public String getOtherCostCostsDecline() {
        return otherCostCostsDecline;
    }

    public void setOtherCostCostsDecline(String otherCostCostsDecline) {
        this.otherCostCostsDecline = otherCostCostsDecline;
    }
}
