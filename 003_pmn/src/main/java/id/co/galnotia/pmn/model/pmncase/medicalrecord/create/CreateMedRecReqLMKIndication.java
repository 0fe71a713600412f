package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

import lombok.Data;

/** LMK accident indications; same JSON shape as the stored record's PmnMedicalRecordModelLMKIndication. */
@Data
public class CreateMedRecReqLMKIndication {
    private boolean alchohol;
    private boolean drug;
    private boolean fight;
    private boolean criminal;
    private boolean unrest;
    private boolean suicide;
    private boolean insanity;
    private boolean disaster;
    private boolean sport;
    private boolean professionalSport;
}
