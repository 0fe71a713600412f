package id.co.galnotia.pmn.model.pmncase.medicalrecord;

import lombok.Data;

/** One LML question with the hospital's answer. */
@Data
public class PmnLmlContent {
    private String question;
    private String answer;
}
