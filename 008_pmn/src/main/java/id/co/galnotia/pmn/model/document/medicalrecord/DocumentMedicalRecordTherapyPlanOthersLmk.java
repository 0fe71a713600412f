/*
 * Lmk counterpart holding a therapy plan name and its medication and physiotherapy text as
 * strings.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordTherapyPlanOthersLmk {
    /**
     * Both fields start null, unlike the empty defaults in most other Lmk holders, so callers
     * should expect null from the getters.
     */
    private String therapyPlanNameLmk;
    private String medicationAndPhysiotherapyLmk;

    public String getTherapyPlanNameLmk() {
        return therapyPlanNameLmk;
    }

    public void setTherapyPlanNameLmk(String therapyPlanNameLmk) {
        this.therapyPlanNameLmk = therapyPlanNameLmk;
    }

    public String getMedicationAndPhysiotherapyLmk() {
        return medicationAndPhysiotherapyLmk;
    }

    public void setMedicationAndPhysiotherapyLmk(String medicationAndPhysiotherapyLmk) {
        this.medicationAndPhysiotherapyLmk = medicationAndPhysiotherapyLmk;
    }
}
