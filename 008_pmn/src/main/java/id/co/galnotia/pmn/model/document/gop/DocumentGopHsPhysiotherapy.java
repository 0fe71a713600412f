/*
 * Keeps physiotherapy figures as text: a count and approved, submitted and declined amounts, each
 * with a plain getter and setter.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsPhysiotherapy {

    /**
     * Defaults are "0" for the count and "0,00", with a comma decimal mark, for amounts, so an
     * unset instance reads as zeros; the class performs no sums, so a declined value is whatever a
     * caller sets.
     */
    private String physiotherapyQty = "0";
    private String physiotherapyApproved = "0,00";
    private String physiotherapySubmitted = "0,00";
    private String physiotherapyDecline = "0,00";

    public String getPhysiotherapyQty() {
        return physiotherapyQty;
    }

    public void setPhysiotherapyQty(String physiotherapyQty) {
        this.physiotherapyQty = physiotherapyQty;
    }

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
}
