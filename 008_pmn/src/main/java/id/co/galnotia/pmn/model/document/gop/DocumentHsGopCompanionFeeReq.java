/*
 * Holds one companion fee line as four strings, a quantity and the submitted, approved and
 * declined amounts.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentHsGopCompanionFeeReq {
    private String companionFeeApproved;
    private String companionFeeSubmitted;
    /**
     * No constructor sets defaults, so this field and the three amounts are null until assigned;
     * the quantity is text and must be parsed before any arithmetic.
     */
    private String qty;
    private String companionFeeDecline;

    public String getCompanionFeeApproved() {
        return companionFeeApproved;
    }

    public void setCompanionFeeApproved(String companionFeeApproved) {
        this.companionFeeApproved = companionFeeApproved;
    }

    public String getCompanionFeeSubmitted() {
        return companionFeeSubmitted;
    }

    public void setCompanionFeeSubmitted(String companionFeeSubmitted) {
        this.companionFeeSubmitted = companionFeeSubmitted;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCompanionFeeDecline() {
        return companionFeeDecline;
    }

    public void setCompanionFeeDecline(String companionFeeDecline) {
        this.companionFeeDecline = companionFeeDecline;
    }
}
