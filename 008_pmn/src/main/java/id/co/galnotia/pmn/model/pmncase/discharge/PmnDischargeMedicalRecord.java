/*
 * Holds the medical record attached to a discharge: a billing amount as a nullable Double, a list
 * of final diagnoses, a surgery flag and treatment text, each behind a getter and setter.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

import java.util.List;

public class PmnDischargeMedicalRecord {

    private Double finalBilling;
    /**
     * The property name keeps the lowercase d, finaldiagnose, through its getter and setter.
     */
    private List<PmnDischargeFinalDiagnose> finaldiagnose;
    /**
     * Primitive boolean, false until set; the isSurgery/setSurgery pair makes its JavaBeans
     * property name surgery.
     */
    private boolean isSurgery;
    private String treatment;
    private String treatmentPlan;

    public Double getFinalBilling() {
        return finalBilling;
    }

    public void setFinalBilling(Double finalBilling) {
        this.finalBilling = finalBilling;
    }

    public List<PmnDischargeFinalDiagnose> getFinaldiagnose() {
        return finaldiagnose;
    }

    public void setFinaldiagnose(List<PmnDischargeFinalDiagnose> finaldiagnose) {
        this.finaldiagnose = finaldiagnose;
    }

    public boolean isSurgery() {
        return isSurgery;
    }

    public void setSurgery(boolean surgery) {
        isSurgery = surgery;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public String getTreatmentPlan() {
        return treatmentPlan;
    }

    public void setTreatmentPlan(String treatmentPlan) {
        this.treatmentPlan = treatmentPlan;
    }
}
