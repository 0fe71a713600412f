/*
 * Holds the name and date of one other diagnosis as plain strings.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordOtherDiagnose {
    /**
     * These fields have no initializer, unlike most neighbouring holders, so both getters return
     * null until set.
     */
    private String otherDiagnoseName;
    private String otherDiagnoseDate;

    public String getOtherDiagnoseName() {
        return otherDiagnoseName;
    }

    public void setOtherDiagnoseName(String otherDiagnoseName) {
        this.otherDiagnoseName = otherDiagnoseName;
    }

    public String getOtherDiagnoseDate() {
        return otherDiagnoseDate;
    }

    public void setOtherDiagnoseDate(String otherDiagnoseDate) {
        this.otherDiagnoseDate = otherDiagnoseDate;
    }
}
