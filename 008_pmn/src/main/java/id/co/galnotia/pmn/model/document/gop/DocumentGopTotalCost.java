/*
 * Holds the submitted, approved and declined totals of a guarantee as strings; with no constructor
 * all three are null until set, and nothing here sums them from the individual cost lines.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopTotalCost {
    private String totalCostSubmitted;
    private String totalCostCostsApproved;
    private String totalCostCostsDecline;

    public String getTotalCostSubmitted() {
        return totalCostSubmitted;
    }

    public void setTotalCostSubmitted(String totalCostSubmitted) {
        this.totalCostSubmitted = totalCostSubmitted;
    }

    public String getTotalCostCostsApproved() {
        return totalCostCostsApproved;
    }

    public void setTotalCostCostsApproved(String totalCostCostsApproved) {
        this.totalCostCostsApproved = totalCostCostsApproved;
    }

    public String getTotalCostCostsDecline() {
        return totalCostCostsDecline;
    }

    public void setTotalCostCostsDecline(String totalCostCostsDecline) {
        this.totalCostCostsDecline = totalCostCostsDecline;
    }
}
