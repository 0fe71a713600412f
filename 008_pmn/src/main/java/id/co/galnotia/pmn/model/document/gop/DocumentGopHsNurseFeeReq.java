/*
 * The request-side nurse fee line is held by both DocumentGopHsInpatientOtherBenefitReq and
 * DocumentGopHsOtherBenefitReq, and it names the quantity qty rather than nurseFeeQty as in
 * DocumentGopHsNurseFee.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsNurseFeeReq {
    /**
     * Each field starts as a single space, not as null or "0,00", so a getter on a field that was
     * never set returns " ".
     */
    private String nurseFeeSubmitted = " ";
    private String qty = " ";
    private String nurseFeeApproved = " ";
    private String nurseFeeDecline = " ";

    public String getNurseFeeSubmitted() {
        return nurseFeeSubmitted;
    }

    public void setNurseFeeSubmitted(String nurseFeeSubmitted) {
        this.nurseFeeSubmitted = nurseFeeSubmitted;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getNurseFeeApproved() {
        return nurseFeeApproved;
    }

    public void setNurseFeeApproved(String nurseFeeApproved) {
        this.nurseFeeApproved = nurseFeeApproved;
    }

    public String getNurseFeeDecline() {
        return nurseFeeDecline;
    }

    public void setNurseFeeDecline(String nurseFeeDecline) {
        this.nurseFeeDecline = nurseFeeDecline;
    }
}
