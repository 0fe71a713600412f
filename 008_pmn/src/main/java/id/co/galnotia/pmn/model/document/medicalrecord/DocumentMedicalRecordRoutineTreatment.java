/*
 * Holds one routine-treatment entry as three strings, an existTreatment marker, medicine text and
 * diagnosis text, each defaulting to empty.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordRoutineTreatment {
    /**
     * No check ties existTreatment to the other two fields; a caller may fill medicine or
     * diagnosis while it stays empty.
     */
    private String existTreatment = "";
    private String medicineTreatment = "";
    private String diagnosisTreatment = "";

    public String getExistTreatment() {
        return existTreatment;
    }

    public void setExistTreatment(String existTreatment) {
        this.existTreatment = existTreatment;
    }

    public String getMedicineTreatment() {
        return medicineTreatment;
    }

    public void setMedicineTreatment(String medicineTreatment) {
        this.medicineTreatment = medicineTreatment;
    }

    public String getDiagnosisTreatment() {
        return diagnosisTreatment;
    }

    public void setDiagnosisTreatment(String diagnosisTreatment) {
        this.diagnosisTreatment = diagnosisTreatment;
    }
}
