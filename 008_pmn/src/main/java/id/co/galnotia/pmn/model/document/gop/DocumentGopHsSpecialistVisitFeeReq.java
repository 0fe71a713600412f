/*
 * Holds one specialist visit fee line of a request as four text fields: approved, quantity,
 * submitted and declined. Values pass through the setters and getters unchanged.
 */
package id.co.galnotia.pmn.model.document.gop;

/**
 * Jasa Dokter Spesialis
 */
public class DocumentGopHsSpecialistVisitFeeReq {


    /**
     * Unlike the non-request fee classes, no field here has a default, so any value that is never
     * set stays null and its getter returns null.
     */
    private String specialistVisitFeeApproved;
    private String qty;
    private String specialistVisitFeeSubmitted;
    private String specialistVisitFeeDecline;

    public String getSpecialistVisitFeeApproved() {
        return specialistVisitFeeApproved;
    }

    public void setSpecialistVisitFeeApproved(String specialistVisitFeeApproved) {
        this.specialistVisitFeeApproved = specialistVisitFeeApproved;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSpecialistVisitFeeSubmitted() {
        return specialistVisitFeeSubmitted;
    }

    public void setSpecialistVisitFeeSubmitted(String specialistVisitFeeSubmitted) {
        this.specialistVisitFeeSubmitted = specialistVisitFeeSubmitted;
    }

    public String getSpecialistVisitFeeDecline() {
        return specialistVisitFeeDecline;
    }

    public void setSpecialistVisitFeeDecline(String specialistVisitFeeDecline) {
        this.specialistVisitFeeDecline = specialistVisitFeeDecline;
    }

}
