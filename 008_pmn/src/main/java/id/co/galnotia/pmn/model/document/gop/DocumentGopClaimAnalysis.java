/*
 * Holds three claim cost figures (submitted, approved and declined) as text, each starting empty.
 * The class neither checks nor computes any relation between them.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopClaimAnalysis {
    private String costSubmitted = "";
    private String costApproved = "";
    private String costDecline = "";

    public String getCostSubmitted() {
        return costSubmitted;
    }

    public void setCostSubmitted(String costSubmitted) {
        this.costSubmitted = costSubmitted;
    }

    public String getCostApproved() {
        return costApproved;
    }

    public void setCostApproved(String costApproved) {
        this.costApproved = costApproved;
    }

    public String getCostDecline() {
        return costDecline;
    }

    public void setCostDecline(String costDecline) {
        this.costDecline = costDecline;
    }
}
