/*
 * Wraps a single DocumentRejectionReasonForRejection under the property claimAnalysis. Nothing
 * else is stored, and the nested value stays null until it is set.
 */
package id.co.galnotia.pmn.model.document.rejectionletter;

public class DocumentRejectionClaimAnalysis {
    private DocumentRejectionReasonForRejection claimAnalysis;

    public DocumentRejectionReasonForRejection getClaimAnalysis() {
        return claimAnalysis;
    }

    public void setClaimAnalysis(DocumentRejectionReasonForRejection claimAnalysis) {
        this.claimAnalysis = claimAnalysis;
    }
}
