/*
 * Request form of the physiotherapy figures: approved, submitted and declined amounts plus a
 * quantity, all strings.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsPhysiotherapyReq {

    /**
     * Without initialisers every field is null until set, unlike the zero defaults in
     * DocumentGopHsPhysiotherapy; the count is named qty, so copying to that class means mapping
     * qty to physiotherapyQty.
     */
    private String physiotherapyApproved;
    private String physiotherapySubmitted;
    private String physiotherapyDecline;
    private String qty;

    public String getPhysiotherapyApproved() {
        return physiotherapyApproved;
    }

    public void setPhysiotherapyApproved(String physiotherapyApproved) {
        this.physiotherapyApproved = physiotherapyApproved;
    }

    public String getPhysiotherapySubmitted() {
        return physiotherapySubmitted;
    }

    public void setPhysiotherapySubmitted(String physiotherapySubmitted) {
        this.physiotherapySubmitted = physiotherapySubmitted;
    }

    public String getPhysiotherapyDecline() {
        return physiotherapyDecline;
    }

    public void setPhysiotherapyDecline(String physiotherapyDecline) {
        this.physiotherapyDecline = physiotherapyDecline;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
