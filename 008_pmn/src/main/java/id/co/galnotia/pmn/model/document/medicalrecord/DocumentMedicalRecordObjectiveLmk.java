/*
 * Plain holder for the Lmk symptom text, diagnosis text and ICD code, all kept as strings with no
 * check on their format.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordObjectiveLmk {
    /**
     * Each field starts as an empty string, so the getters return empty text rather than null
     * until a setter runs.
     */
    private String symptomsLmk = "";
    private String diagnosisLmk = "";
    private String icdCode = "";

    public String getSymptomsLmk() {
        return symptomsLmk;
    }

    public void setSymptomsLmk(String symptomsLmk) {
        this.symptomsLmk = symptomsLmk;
    }

    public String getDiagnosisLmk() {
        return diagnosisLmk;
    }

    public void setDiagnosisLmk(String diagnosisLmk) {
        this.diagnosisLmk = diagnosisLmk;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }
}
