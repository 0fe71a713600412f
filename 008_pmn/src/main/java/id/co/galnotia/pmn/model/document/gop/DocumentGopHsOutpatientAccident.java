/*
 * Keeps outpatient-accident figures as text: approved, quantity, submitted and declined, each
 * behind a plain getter and setter with no validation.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsOutpatientAccident {

    /**
     * Amounts default to "0,00" with a comma decimal mark and the count to "0", so an instance
     * built without setters reads as all zeros; unlike the other-cost holders, the approved amount
     * is declared first and named without a Costs infix.
     */
    private String outpatientAccidentApproved = "0,00";
    private String outpatientAccidentQty = "0";
    private String outpatientAccidentSubmitted = "0,00";
    private String outpatientAccidentDecline = "0,00";

    public String getOutpatientAccidentApproved() {
        return outpatientAccidentApproved;
    }

    public void setOutpatientAccidentApproved(String outpatientAccidentApproved) {
        this.outpatientAccidentApproved = outpatientAccidentApproved;
    }

    public String getOutpatientAccidentQty() {
        return outpatientAccidentQty;
    }

    public void setOutpatientAccidentQty(String outpatientAccidentQty) {
        this.outpatientAccidentQty = outpatientAccidentQty;
    }

    public String getOutpatientAccidentSubmitted() {
        return outpatientAccidentSubmitted;
    }

    public void setOutpatientAccidentSubmitted(String outpatientAccidentSubmitted) {
        this.outpatientAccidentSubmitted = outpatientAccidentSubmitted;
    }

    public String getOutpatientAccidentDecline() {
        return outpatientAccidentDecline;
    }

    public void setOutpatientAccidentDecline(String outpatientAccidentDecline) {
        this.outpatientAccidentDecline = outpatientAccidentDecline;
    }
}
