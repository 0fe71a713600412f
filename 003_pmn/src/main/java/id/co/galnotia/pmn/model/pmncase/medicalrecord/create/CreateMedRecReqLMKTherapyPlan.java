package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

import lombok.Data;

/** LMK therapy plan; same JSON shape as the stored record's PmnMedicalRecordModelLMKTherapyPlan. */
@Data
public class CreateMedRecReqLMKTherapyPlan {
    private String infusionLmk;
    private String injectionLmk;
    private String oralLmk;
    private String physiotherapyLmk;
    private CreateMedRecReqLMKTherapyPlanOthers[] othersLmk;
}
