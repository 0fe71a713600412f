/*
 * Holds one specialist visit fee line as four text fields: a quantity and the submitted, approved
 * and declined amounts. All four start at zero, so a line whose setters were never called still
 * reads as a zero row.
 */
package id.co.galnotia.pmn.model.document.gop;

/**
 * Jasa Dokter Konsultasi
 */
public class DocumentGopHsSpecialistVisitFee {


    /**
     * The quantity starts as the whole-number text "0", while the amounts below start as "0,00".
     */
    private String specialistVisitFeeQty = "0";
    /**
     * Amounts start as text with a comma before two decimals. The setters store any string given,
     * so that format holds only while callers keep it. No setter recomputes another field, so
     * setting approved leaves declined unchanged.
     */
    private String specialistVisitFeeDecline = "0,00";
    private String specialistVisitFeeSubmitted = "0,00";
    private String specialistVisitFeeApproved= "0,00";

    public String getSpecialistVisitFeeQty() {
        return specialistVisitFeeQty;
    }

    public void setSpecialistVisitFeeQty(String specialistVisitFeeQty) {
        this.specialistVisitFeeQty = specialistVisitFeeQty;
    }

    public String getSpecialistVisitFeeDecline() {
        return specialistVisitFeeDecline;
    }

    public void setSpecialistVisitFeeDecline(String specialistVisitFeeDecline) {
        this.specialistVisitFeeDecline = specialistVisitFeeDecline;
    }

    public String getSpecialistVisitFeeSubmitted() {
        return specialistVisitFeeSubmitted;
    }

    public void setSpecialistVisitFeeSubmitted(String specialistVisitFeeSubmitted) {
        this.specialistVisitFeeSubmitted = specialistVisitFeeSubmitted;
    }

    public String getSpecialistVisitFeeApproved() {
        return specialistVisitFeeApproved;
    }

    public void setSpecialistVisitFeeApproved(String specialistVisitFeeApproved) {
        this.specialistVisitFeeApproved = specialistVisitFeeApproved;
    }

}
