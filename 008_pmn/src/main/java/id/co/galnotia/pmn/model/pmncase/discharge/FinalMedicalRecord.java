/*
 * Holds a final medical record as plain mutable state: diagnoses and surgery types as arrays, a
 * surgery flag, a whole-number billing amount, treatment text and a submission date kept as an
 * unparsed string. Each field is read and written through its own getter and setter, with no
 * checks.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

public class FinalMedicalRecord {

    private FinalDiagnose[] finalDiagnose;
    /**
     * Boxed Boolean, so it stays null when no value was set; naming the getter getIsSurgery makes
     * the JavaBeans property isSurgery rather than surgery.
     */
    private Boolean isSurgery;
    private SurgeryType[] surgeryType;
    private Integer finalBilling;
    private String treatmentPlan;
    private String treatment;
    private String submitRmaDate;

    /**
     * Returns the stored array itself, not a copy, so a caller's edits to it change this object.
     */
    public FinalDiagnose[] getFinalDiagnose() {
        return finalDiagnose;
    }

    public void setFinalDiagnose(FinalDiagnose[] finalDiagnose) {
        this.finalDiagnose = finalDiagnose;
    }

    public Boolean getIsSurgery() {
        return isSurgery;
    }

    public void setIsSurgery(Boolean isSurgery) {
        this.isSurgery = isSurgery;
    }

    public SurgeryType[] getSurgeryType() {
        return surgeryType;
    }

    public void setSurgeryType(SurgeryType[] surgeryType) {
        this.surgeryType = surgeryType;
    }

    public Integer getFinalBilling() {
        return finalBilling;
    }

    public void setFinalBilling(Integer finalBilling) {
        this.finalBilling = finalBilling;
    }

    public String getTreatmentPlan() {
        return treatmentPlan;
    }

    public void setTreatmentPlan(String treatmentPlan) {
        this.treatmentPlan = treatmentPlan;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public String getSubmitRmaDate() {
        return submitRmaDate;
    }

    public void setSubmitRmaDate(String submitRmaDate) {
        this.submitRmaDate = submitRmaDate;
    }
}
