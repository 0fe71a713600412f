/*
 * Holds one other therapy plan entry with its name and its medication and physiotherapy text.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordTherapyPlanOthers {
    /**
     * Neither field has an initializer, so both getters return null until their setters are
     * called.
     */
    private String therapyPlanName;
    private String medicationAndPhysiotherapy;

    public String getTherapyPlanName() {
        return therapyPlanName;
    }

    public void setTherapyPlanName(String therapyPlanName) {
        this.therapyPlanName = therapyPlanName;
    }

    public String getMedicationAndPhysiotherapy() {
        return medicationAndPhysiotherapy;
    }

    public void setMedicationAndPhysiotherapy(String medicationAndPhysiotherapy) {
        this.medicationAndPhysiotherapy = medicationAndPhysiotherapy;
    }
}
