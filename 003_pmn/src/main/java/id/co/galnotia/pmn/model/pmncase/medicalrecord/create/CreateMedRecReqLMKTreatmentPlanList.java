package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

import lombok.Data;

/** One LMK diagnostic treatment plan; same JSON shape as the stored record's PmnMedicalRecordModelLMKTreatmentPlanList. */
@Data
public class CreateMedRecReqLMKTreatmentPlanList {
    private String nameDiagnostikLmk;
    private String descriptionLmk;
    private String costLmk;
}
