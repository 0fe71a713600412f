/*
 * Bean holding one free-text rejection reason; it is the type used for claimAnalysis in both
 * DocumentRejectionRequest and DocumentRejectionClaimAnalysis.
 */
package id.co.galnotia.pmn.model.document.rejectionletter;

public class DocumentRejectionReasonForRejection {
    private String reasonForRejection;

    public String getReasonForRejection() {
        return reasonForRejection;
    }

    public void setReasonForRejection(String reasonForRejection) {
        this.reasonForRejection = reasonForRejection;
    }
}
