package id.co.galnotia.pmn.model.mail;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** One mail for pmnSendEmail; typeMail picks the template, type is the mail's document type. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MailRequest {
    private String caseId;
    private String admissionId;
    private String admissionDate;
    private String typeMail;
    private String type;
    private String policyNo;
    private String name;
    private String dob;
    private String hospital;
    private String plan;
    private String nursingFlag;
    private String sender;
    private String receiver;
    private String subject;
    private List<MailRequestContent> contents;
}
