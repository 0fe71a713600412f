package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

import lombok.Data;

/** Treatment information of pmnCreateMedicalRecord; same JSON shape as the stored record's PmnMedicalRecordModelTreatment. */
@Data
public class CreateMedRecReqTreatment {
    private String medicalRecordNo;
    private String estimatedLos;
    private String estimatedCost;
    private String benefitName;
}
