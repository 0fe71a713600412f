/*
 * Holds a second specialist visit fee line with the same shape as the unnumbered fee class: a
 * quantity and the submitted, approved and declined amounts as text. Every field and accessor
 * carries a 2 suffix, so its property names differ from the first line's.
 */
package id.co.galnotia.pmn.model.document.gop;

/**
 * Jasa Dokter Spesialis
 */
public class DocumentGopHsSpecialistVisitFee2 {

    /**
     * The quantity starts as "0" and each amount starts as "0,00", so an untouched object already
     * reads as a zero row.
     */
    private String specialistVisitFeeQty2= "0";
    /**
     * The setters replace values as given with no format check. Declined is never derived from
     * submitted and approved, so a caller that changes one amount must set any related amount
     * itself.
     */
    private String specialistVisitFeeDecline2 = "0,00";
    private String specialistVisitFeeSubmitted2 = "0,00";
    private String specialistVisitFeeApproved2 = "0,00";

    public String getSpecialistVisitFeeQty2() {
        return specialistVisitFeeQty2;
    }

    public void setSpecialistVisitFeeQty2(String specialistVisitFeeQty2) {
        this.specialistVisitFeeQty2 = specialistVisitFeeQty2;
    }

    public String getSpecialistVisitFeeDecline2() {
        return specialistVisitFeeDecline2;
    }

    public void setSpecialistVisitFeeDecline2(String specialistVisitFeeDecline2) {
        this.specialistVisitFeeDecline2 = specialistVisitFeeDecline2;
    }

    public String getSpecialistVisitFeeSubmitted2() {
        return specialistVisitFeeSubmitted2;
    }

    public void setSpecialistVisitFeeSubmitted2(String specialistVisitFeeSubmitted2) {
        this.specialistVisitFeeSubmitted2 = specialistVisitFeeSubmitted2;
    }

    public String getSpecialistVisitFeeApproved2() {
        return specialistVisitFeeApproved2;
    }

    public void setSpecialistVisitFeeApproved2(String specialistVisitFeeApproved2) {
        this.specialistVisitFeeApproved2 = specialistVisitFeeApproved2;
    }

}
