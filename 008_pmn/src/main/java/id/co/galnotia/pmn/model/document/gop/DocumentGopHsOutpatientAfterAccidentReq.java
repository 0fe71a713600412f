/*
 * Describes one outpatient-after-accident entry: quantity, icd, submitted, approved and declined
 * amounts and a description, all strings with plain accessors; DocumentGopHsReq keeps a list of
 * these.
 */
package id.co.galnotia.pmn.model.document.gop;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write instances; every field is a String,
 * itself serializable, so no field blocks it.
 */
public class DocumentGopHsOutpatientAfterAccidentReq implements Serializable {
    /**
     * Nothing is initialised, so each value is null until set, and no rule here ties declined to
     * submitted and approved.
     */
    private String qty;
    /**
     * icd and outpatientAfterAccidentDesc are free text; nothing checks their format or length.
     */
    private String icd;
    private String outpatientAfterAccidentSubmitted;
    private String outpatientAfterAccidentApproved;
    private String outpatientAfterAccidentDecline;
    private String outpatientAfterAccidentDesc;

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getOutpatientAfterAccidentSubmitted() {
        return outpatientAfterAccidentSubmitted;
    }

    public void setOutpatientAfterAccidentSubmitted(String outpatientAfterAccidentSubmitted) {
        this.outpatientAfterAccidentSubmitted = outpatientAfterAccidentSubmitted;
    }

    public String getOutpatientAfterAccidentApproved() {
        return outpatientAfterAccidentApproved;
    }

    public void setOutpatientAfterAccidentApproved(String outpatientAfterAccidentApproved) {
        this.outpatientAfterAccidentApproved = outpatientAfterAccidentApproved;
    }

    public String getOutpatientAfterAccidentDecline() {
        return outpatientAfterAccidentDecline;
    }

    public void setOutpatientAfterAccidentDecline(String outpatientAfterAccidentDecline) {
        this.outpatientAfterAccidentDecline = outpatientAfterAccidentDecline;
    }

    public String getIcd() {
        return icd;
    }

    public void setIcd(String icd) {
        this.icd = icd;
    }

    public String getOutpatientAfterAccidentDesc() {
        return outpatientAfterAccidentDesc;
    }

    public void setOutpatientAfterAccidentDesc(String outpatientAfterAccidentDesc) {
        this.outpatientAfterAccidentDesc = outpatientAfterAccidentDesc;
    }
}
