/*
 * Mutable bean for one declined benefit line. It holds a name, an estimated cost and the reason it
 * was declined, each stored as given with no checks.
 */
package id.co.galnotia.pmn.model.document.rejectionletter;

public class DocumentBenefitDecline {
    private String name;
    /**
     * The cost is text rather than a number, so no parsing, rounding or range check happens here.
     */
    private String estimatedCost;
    private String reasonDecline;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public String getReasonDecline() {
        return reasonDecline;
    }

    public void setReasonDecline(String reasonDecline) {
        this.reasonDecline = reasonDecline;
    }
}
