/*
 * Holds the nurse fee line as display strings: a quantity and the submitted, approved and declined
 * amounts, with no calculation between them.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsNurseFee {
    /**
     * The fields start at "0" for the quantity and "0,00" for the amounts, so the getters return
     * null only if a setter has stored null.
     */
    private String nurseFeeQty = "0";
    private String nurseFeeSubmitted = "0,00";
    private String nurseFeeApproved = "0,00";
    private String nurseFeeDecline = "0,00";

    public String getNurseFeeQty() {
        return nurseFeeQty;
    }

    public void setNurseFeeQty(String nurseFeeQty) {
        this.nurseFeeQty = nurseFeeQty;
    }

    public String getNurseFeeSubmitted() {
        return nurseFeeSubmitted;
    }

    public void setNurseFeeSubmitted(String nurseFeeSubmitted) {
        this.nurseFeeSubmitted = nurseFeeSubmitted;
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
