/*
 * Mutable holder for one diagnosis entry: an id, a diagnosis text, an icd10 code, a date and an
 * exist flag.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordRelatedDiagnosis {

    /**
     * The id is a String that is never generated or checked here, so any uniqueness across entries
     * is left to callers.
     */
    private String id;
    private String diagnosis;
    private String icd10;
    private String date;
    /**
     * Defaults to false, so an entry whose flag was never set reads false.
     */
    private boolean exist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getIcd10() {
        return icd10;
    }

    public void setIcd10(String icd10) {
        this.icd10 = icd10;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
