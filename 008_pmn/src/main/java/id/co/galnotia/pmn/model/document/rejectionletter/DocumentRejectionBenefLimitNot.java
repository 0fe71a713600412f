/*
 * Mutable bean for one row of a rejection letter's not-covered list: a surgery type, an estimated
 * cost and a reason, all plain strings.
 */
package id.co.galnotia.pmn.model.document.rejectionletter;

public class DocumentRejectionBenefLimitNot {
    /**
     * These three property names are the same keys that DocumentRejectionRequest writes for its
     * empty placeholder row, so renaming one here splits the two shapes apart.
     */
    private String surgeryTypeNot;
    private String estimateCostNot;
    private String reasonNot;

    public String getSurgeryTypeNot() {
        return surgeryTypeNot;
    }

    public void setSurgeryTypeNot(String surgeryTypeNot) {
        this.surgeryTypeNot = surgeryTypeNot;
    }

    public String getEstimateCostNot() {
        return estimateCostNot;
    }

    public void setEstimateCostNot(String estimateCostNot) {
        this.estimateCostNot = estimateCostNot;
    }

    public String getReasonNot() {
        return reasonNot;
    }

    public void setReasonNot(String reasonNot) {
        this.reasonNot = reasonNot;
    }

}
