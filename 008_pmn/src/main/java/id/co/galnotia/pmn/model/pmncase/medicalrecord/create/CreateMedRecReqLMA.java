/*
 * Holds one LMA section of a medical-record creation request: arrays of diagnosis entries, a blood
 * pressure object, and yes/no flags with an accompanying surgery list and previous-diagnosis name
 * and date. The flags are primitive booleans, so they read false until set, while arrays, objects
 * and strings read null.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

public class CreateMedRecReqLMA {
    private CreateMedRecReqLMADiagnosis [] diagnosis;
    private boolean relatedDiagnosis;
    /**
     * Each element is a CreateMedRecReqLMADiagnosisList with 25 numbered slots, so an array of two
     * elements can carry up to 50 flag, name and date sets. No code ties this array to
     * relatedDiagnosis, so a false flag with a filled array, or a true flag with null, is stored
     * as given.
     */
    private CreateMedRecReqLMADiagnosisList [] relatedDiagnosisList;
    private CreateMedRecReqLMABloodPressure bloodPressure;
    private boolean therapyInfusion;
    private boolean therapyInjection;
    private boolean surgery;
    private String [] surgeryList;
    private boolean previousDiagnosis;
    private String previousDiagnosisName;
    /**
     * previousDiagnosisName and previousDiagnosisDate are kept even when previousDiagnosis is
     * false. The date is free text with no format check.
     */
    private String previousDiagnosisDate;

    public CreateMedRecReqLMADiagnosis [] getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(final CreateMedRecReqLMADiagnosis [] diagnosis) {
        this.diagnosis = diagnosis;
    }

    public boolean getRelatedDiagnosis() {
        return relatedDiagnosis;
    }

    public void setRelatedDiagnosis(final boolean relatedDiagnosis) {
        this.relatedDiagnosis = relatedDiagnosis;
    }

    public CreateMedRecReqLMADiagnosisList [] getRelatedDiagnosisList() {
        return relatedDiagnosisList;
    }

    public void setRelatedDiagnosisList(final CreateMedRecReqLMADiagnosisList [] relatedDiagnosisList) {
        this.relatedDiagnosisList = relatedDiagnosisList;
    }

    public CreateMedRecReqLMABloodPressure getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(final CreateMedRecReqLMABloodPressure bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public boolean getTherapyInfusion() {
        return therapyInfusion;
    }

    public void setTherapyInfusion(final boolean therapyInfusion) {
        this.therapyInfusion = therapyInfusion;
    }

    public boolean getTherapyInjection() {
        return therapyInjection;
    }

    public void setTherapyInjection(final boolean therapyInjection) {
        this.therapyInjection = therapyInjection;
    }

    public boolean getSurgery() {
        return surgery;
    }

    public void setSurgery(final boolean surgery) {
        this.surgery = surgery;
    }

    public String [] getSurgeryList() {
        return surgeryList;
    }

    /**
     * Stores the caller's array reference rather than a copy, so later changes to that array's
     * elements show through getSurgeryList. The other array setters work the same way.
     */
    public void setSurgeryList(final String [] surgeryList) {
        this.surgeryList = surgeryList;
    }

    public boolean getPreviousDiagnosis() {
        return previousDiagnosis;
    }

    public void setPreviousDiagnosis(final boolean previousDiagnosis) {
        this.previousDiagnosis = previousDiagnosis;
    }

    public String getPreviousDiagnosisName() {
        return previousDiagnosisName;
    }

    public void setPreviousDiagnosisName(final String previousDiagnosisName) {
        this.previousDiagnosisName = previousDiagnosisName;
    }

    public String getPreviousDiagnosisDate() {
        return previousDiagnosisDate;
    }

    public void setPreviousDiagnosisDate(final String previousDiagnosisDate) {
        this.previousDiagnosisDate = previousDiagnosisDate;
    }
}
