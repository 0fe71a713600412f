/*
 * One extra therapy entry, used as an element of the othersLmk array in
 * PmnMedicalRecordBpmReqDataLMKTherapyPlan, holding a name and a free-text description as two
 * strings that start null.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataLMKTherapyPlanOthers {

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
