/*
 * Mutable holder for three text fields, each stored and returned exactly as given.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModelLMKObjective {

    /**
     * All three fields start null, and the setters accept null or empty strings without checks, so
     * callers must handle absent values.
     */
    private String symptomsLmk;
    private String diagnosisLmk;
    private String icdCode;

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
