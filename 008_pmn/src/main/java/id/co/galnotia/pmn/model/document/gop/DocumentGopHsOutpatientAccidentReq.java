/*
 * Request counterpart of the outpatient-accident holder: the same four figures as strings, read
 * and written through plain accessors.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsOutpatientAccidentReq {

    /**
     * Fields have no initialiser and stay null until set; the count is exposed as qty, not
     * outpatientAccidentQty, so converting to DocumentGopHsOutpatientAccident needs that rename.
     */
    private String outpatientAccidentApproved;
    private String qty;
    private String outpatientAccidentSubmitted;
    private String outpatientAccidentDecline;

    public String getOutpatientAccidentApproved() {
        return outpatientAccidentApproved;
    }

    public void setOutpatientAccidentApproved(String outpatientAccidentApproved) {
        this.outpatientAccidentApproved = outpatientAccidentApproved;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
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
