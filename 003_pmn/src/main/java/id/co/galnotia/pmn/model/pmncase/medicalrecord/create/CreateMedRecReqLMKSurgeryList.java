package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

import lombok.Data;

/** One LMK surgery; same JSON shape as the stored record's PmnMedicalRecordModelLMKSurgeryList. */
@Data
public class CreateMedRecReqLMKSurgeryList {
    private String nameSurgeryLmk;
    private String dateSurgeryLmk;
    private String costSurgeryLmk;
}
