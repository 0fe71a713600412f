package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

import lombok.Data;

/** LMK objective of pmnCreateMedicalRecord; same JSON shape as the stored record's PmnMedicalRecordModelLMKObjective. */
@Data
public class CreateMedRecReqLMKObjective {
    private String symptomsLmk;
    private String diagnosisLmk;
    private String icdCode;
}
