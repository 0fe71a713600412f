/*
 * Carries other-cost figures in request form: approved, submitted and declined amounts plus a
 * quantity, all strings with plain accessors.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsOtherCostReq {

    /**
     * No defaults, so each field is null until set; the count is named qty here rather than
     * otherCostQty as in DocumentGopHsOtherCost, so copying between the two must map that name by
     * hand.
     */
    private String otherCostCostsApproved;
    private String otherCostSubmitted;
    private String otherCostCostsDecline;
    private String qty;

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

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
