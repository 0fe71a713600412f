package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

import lombok.Data;

/** LMK prognosis; same JSON shape as the stored record's PmnMedicalRecordModelLMKPrognosis. */
@Data
public class CreateMedRecReqLMKPrognosis {
    private boolean recoverExist;
    private String recover;
    private boolean lossOfBody;
    private String lossOfBodyExist;
    private boolean lossOfBodyFunction;
    private String lossOfBodyFunctionExist;
}
