/*
 * Holds one record tied to a case as plain fields: arrival and sent times, subject, from, replyTo
 * and prevRecord strings, claim number, case status, reason code, signature, a content array and a
 * PmnLmlDocument. Every field is independent, since no method reads one field to set another.
 * Getters return the stored references as they are.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

import id.co.galnotia.pmn.model.document.lml.PmnLmlDocument;

public class PmnLml {
    /**
     * Both times are strings, so ordering or comparing them depends on a format this class does
     * not enforce.
     */
    private String timeArrival;
    private String timeSent;
    private String subject;
    private String documentAttachment;
    /**
     * Uses the same PmnLmlContent element type as PmnLmlAnswerDTO and PmnLmlCreateDTO, so a
     * content array can be passed between them by reference.
     */
    private PmnLmlContent[] content;
    private String signature;
    /**
     * replyTo and prevRecord are plain strings; nothing here checks that they point to an existing
     * record.
     */
    private String replyTo;
    private String prevRecord;
    /**
     * The field is named from and its accessors getFrom and setFrom, giving the bean property
     * from.
     */
    private String from;
    private String claimNumber;
    private String ref;
    private String caseId;
    private String caseStatus;
    private String reasonCode;
    /**
     * The nested PmnLmlDocument comes from the document.lml package and is null until set.
     */
    private PmnLmlDocument document;

    public String getTimeArrival() {
        return timeArrival;
    }

    public void setTimeArrival(String timeArrival) {
        this.timeArrival = timeArrival;
    }

    public String getTimeSent() {
        return timeSent;
    }

    public void setTimeSent(String timeSent) {
        this.timeSent = timeSent;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDocumentAttachment() {
        return documentAttachment;
    }

    public void setDocumentAttachment(String documentAttachment) {
        this.documentAttachment = documentAttachment;
    }

    public PmnLmlContent[] getContent() {
        return content;
    }

    public void setContent(PmnLmlContent[] content) {
        this.content = content;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public String getPrevRecord() {
        return prevRecord;
    }

    public void setPrevRecord(String prevRecord) {
        this.prevRecord = prevRecord;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public PmnLmlDocument getDocument() {
        return document;
    }

    public void setDocument(PmnLmlDocument document) {
        this.document = document;
    }
}
