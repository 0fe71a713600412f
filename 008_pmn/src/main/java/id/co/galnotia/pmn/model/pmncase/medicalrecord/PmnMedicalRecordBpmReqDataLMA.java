/*
 * Holds one section of clinical data: diagnosis entries, a related-diagnosis flag with its list, a
 * blood pressure object, therapy infusion and injection flags, a surgery flag with a list of
 * strings, and a previous-diagnosis flag with its date. Each flag sits next to a detail field, but
 * no code here links them. A flag can therefore be false while its list or date is filled, or true
 * while that detail is null.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMA {
    /**
     * diagnosis and relatedDiagnosisList use different element types:
     * PmnMedicalRecordBpmReqDataLMADiagnosis and PmnMedicalRecordBpmReqDataLMADiagnosisList.
     */
    private PmnMedicalRecordBpmReqDataLMADiagnosis[] diagnosis;
    /**
     * The boolean getters here use the get prefix instead of is; for a primitive boolean that
     * still yields the property name relatedDiagnosis, and the value is false until set.
     */
    private boolean relatedDiagnosis;
    private PmnMedicalRecordBpmReqDataLMADiagnosisList[] relatedDiagnosisList;
    private PmnMedicalRecordBpmReqDataLMABloodPressure bloodPressure;
    private boolean therapyInfusion;
    private boolean therapyInjection;
    private boolean surgery;
    private String[] surgeryList;
    private boolean previousDiagnosis;
    /**
     * The date is kept as a string; nothing here parses it or checks it against previousDiagnosis.
     */
    private String previousDiagnosisDate;

    public PmnMedicalRecordBpmReqDataLMADiagnosis[] getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(PmnMedicalRecordBpmReqDataLMADiagnosis[] diagnosis) {
        this.diagnosis = diagnosis;
    }

    public boolean getRelatedDiagnosis() {
        return relatedDiagnosis;
    }

    public void setRelatedDiagnosis(boolean relatedDiagnosis) {
        this.relatedDiagnosis = relatedDiagnosis;
    }

    public PmnMedicalRecordBpmReqDataLMADiagnosisList[] getRelatedDiagnosisList() {
        return relatedDiagnosisList;
    }

    public void setRelatedDiagnosisList(PmnMedicalRecordBpmReqDataLMADiagnosisList[] relatedDiagnosisList) {
        this.relatedDiagnosisList = relatedDiagnosisList;
    }

    public PmnMedicalRecordBpmReqDataLMABloodPressure getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(PmnMedicalRecordBpmReqDataLMABloodPressure bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public boolean getTherapyInfusion() {
        return therapyInfusion;
    }

    public void setTherapyInfusion(boolean therapyInfusion) {
        this.therapyInfusion = therapyInfusion;
    }

    public boolean getTherapyInjection() {
        return therapyInjection;
    }

    public void setTherapyInjection(boolean therapyInjection) {
        this.therapyInjection = therapyInjection;
    }

    public boolean getSurgery() {
        return surgery;
    }

    public void setSurgery(boolean surgery) {
        this.surgery = surgery;
    }

    public String[] getSurgeryList() {
        return surgeryList;
    }

    public void setSurgeryList(String[] surgeryList) {
        this.surgeryList = surgeryList;
    }

    public boolean getPreviousDiagnosis() {
        return previousDiagnosis;
    }

    public void setPreviousDiagnosis(boolean previousDiagnosis) {
        this.previousDiagnosis = previousDiagnosis;
    }

    public String getPreviousDiagnosisDate() {
        return previousDiagnosisDate;
    }

    public void setPreviousDiagnosisDate(String previousDiagnosisDate) {
        this.previousDiagnosisDate = previousDiagnosisDate;
    }
}
