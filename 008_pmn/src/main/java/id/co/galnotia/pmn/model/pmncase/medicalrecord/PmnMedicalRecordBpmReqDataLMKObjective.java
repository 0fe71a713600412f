/*
 * Carries three free-text strings as a bean with getters and setters only; all start null and
 * nothing checks their content, so icdCode is stored exactly as given with no format check.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMKObjective {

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
