package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

import lombok.Data;

/** LMK hospitalization indication; same JSON shape as the stored record's PmnMedicalRecordModelLMKHospitalizationIndication. */
@Data
public class CreateMedRecReqLMKHospitalizationIndication {
    private boolean canOutPatientLmk;
    private String reasonLmk;
}
