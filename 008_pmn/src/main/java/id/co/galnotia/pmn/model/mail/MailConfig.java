package id.co.galnotia.pmn.model.mail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Mail settings row (PmnMail::Config::<typeMail>): who sends and who receives that type of mail. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MailConfig {
    private String sender;
    private String receiver;
}
