/*
 * Holds one outgoing mail record: the case and admission it belongs to, its type and document
 * type, sender and receiver, subject and body, and its delivery state. The constructor is the only
 * way to create an instance, and it always starts the record unsent, with zero attempts and the
 * need-to-send flag raised; later changes to those three fields happen only through their setters.
 * Jackson skips unknown JSON properties when reading this class.
 */
package id.co.galnotia.pmn.model.mail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties( ignoreUnknown = true )
@SuppressWarnings({"squid:S1176", "squid:CommentedOutCodeLine"})
public class MailData {
    
    private String id;
    private String caseId;
    private String admissionId;
    private String typeMail;
    private String typeMailDocument;
    private String sender;
    private String receiver;
    private String subject;
    private String body;
    // Kept as a string; no date parsing or format check happens here.
    private String sendDate;
    // Counts send tries. It starts at 0 in the constructor and changes only through
    // setSendAttempts, which accepts any int, negatives included.
    private int sendAttempts;
    private boolean isSendSuccess;
    private boolean flagNeedToSend;

    // Stores the ten descriptive values in field order, as given and without null checks; the
    // three delivery fields are not parameters.
    public MailData ( String id, String caseId, String admissionId, String typeMail, String typeMailDocument, 
            String sender, String receiver, String subject, String body, String sendDate ) {
        this.id = id;
        this.caseId = caseId;
        this.admissionId = admissionId;
        this.typeMail = typeMail;
        this.typeMailDocument = typeMailDocument;
        this.sender = sender;
        this.receiver = receiver;
        this.subject = subject;
        this.body = body;
        this.sendDate = sendDate;
        // A fresh record has made no tries, has not succeeded and still needs sending: new
        // MailData(...) gives getSendAttempts() 0, getIsSendSuccess() false and isFlagNeedToSend()
        // true.
        this.sendAttempts = 0;
        this.isSendSuccess = false;
        this.flagNeedToSend = true;
    }
    
    public String getId () {
        return id;
    }

    public void setId ( String id ) {
        this.id = id;
    }

    public String getCaseId () {
        return caseId;
    }

    public void setCaseId ( String caseId ) {
        this.caseId = caseId;
    }

    public String getAdmissionId () {
        return admissionId;
    }

    public void setAdmissionId ( String admissionId ) {
        this.admissionId = admissionId;
    }

    public String getTypeMail () {
        return typeMail;
    }

    public void setTypeMail ( String typeMail ) {
        this.typeMail = typeMail;
    }

    public String getTypeMailDocument () {
        return typeMailDocument;
    }

    public void setTypeMailDocument ( String typeMailDocument ) {
        this.typeMailDocument = typeMailDocument;
    }

    public String getSender () {
        return sender;
    }

    public void setSender ( String sender ) {
        this.sender = sender;
    }

    public String getReceiver () {
        return receiver;
    }

    public void setReceiver ( String receiver ) {
        this.receiver = receiver;
    }

    public String getSubject () {
        return subject;
    }

    public void setSubject ( String subject ) {
        this.subject = subject;
    }

    public String getBody () {
        return body;
    }

    public void setBody ( String body ) {
        this.body = body;
    }

    public String getSendDate () {
        return sendDate;
    }

    public void setSendDate ( String sendDate ) {
        this.sendDate = sendDate;
    }

    public int getSendAttempts () {
        return sendAttempts;
    }

    public void setSendAttempts ( int sendAttempts ) {
        this.sendAttempts = sendAttempts;
    }

    // Uses a get prefix rather than is, unlike isFlagNeedToSend.
    public boolean getIsSendSuccess () {
        return isSendSuccess;
    }

    public void setIsSendSuccess ( boolean isSendSuccess ) {
        this.isSendSuccess = isSendSuccess;
    }

    public boolean isFlagNeedToSend () {
        return flagNeedToSend;
    }

    public void setFlagNeedToSend ( boolean flagNeedToSend ) {
        this.flagNeedToSend = flagNeedToSend;
    }
}
