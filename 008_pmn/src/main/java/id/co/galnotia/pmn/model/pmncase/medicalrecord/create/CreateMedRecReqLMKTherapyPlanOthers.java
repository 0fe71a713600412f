package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

import lombok.Data;

/** Other therapy of the LMK therapy plan (also held by PmnMedicalRecordModelLMKTherapyPlan). */
@Data
public class CreateMedRecReqLMKTherapyPlanOthers {
    private String therapyPlanNameLmk;
    private String medicationAndPhysiotherapyLmk;
}
