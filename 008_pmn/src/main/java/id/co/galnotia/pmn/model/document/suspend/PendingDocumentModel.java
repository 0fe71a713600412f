/*
 * Mutable bean for one stored pending-document record. It holds an id and type_, a case id, a
 * role, the requested content list, the amendment answer and status, three timing strings, a
 * document count, generated-document ids and additional documents. It carries the same kinds of
 * data as PendingDocumentListResponse, but the names and types differ. Examples are timeStamp
 * versus timestamp, Boolean versus String pendingStatus, and documentGeneratedId versus document.
 * Values must therefore be mapped field by field between the two.
 */
package id.co.galnotia.pmn.model.document.suspend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * No attributes are given, so this annotation alone does not make unknown JSON keys ignored.
 */
@JsonIgnoreProperties
public class PendingDocumentModel {
    /**
     * The trailing underscore is part of the property name, as in DocumentListSearchDTO, so
     * mappers see type_.
     */
    private String type_;
    private String id;
    private String caseId;
    private List<ContentDocumentSuspend> content;
    private String amendmentAnswer;
    private DocumentSuspend document;
    /**
     * Boolean wrappers let a status be null, meaning never set, which differs from false. Unboxing
     * a null status into a boolean throws NullPointerException.
     */
    private Boolean pendingStatus;
    /**
     * The time fields are plain strings with no format enforced here, and comparing them as text
     * orders them correctly only if they share one format.
     */
    private String timeStamp;
    private String timeArrival;
    private String timeReply;
    private String role;
    /**
     * The count is a string and is not checked against the size of content or additionalDocument.
     */
    private String totalDocument;
    private PendingDocumentIdDTO documentGeneratedId;
    private Boolean amendmentStatus;
    /**
     * Unlike PendingDocumentListResponse, this list has no default and is null until
     * setAdditionalDocument runs.
     */
    private List<ContentDocumentSuspend> additionalDocument;

    public String getType_() {
        return type_;
    }

    public void setType_(String type_) {
        this.type_ = type_;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public List<ContentDocumentSuspend> getContent() {
        return content;
    }

    public void setContent(List<ContentDocumentSuspend> content) {
        this.content = content;
    }

    public String getAmendmentAnswer() {
        return amendmentAnswer;
    }

    public void setAmendmentAnswer(String amendmentAnswer) {
        this.amendmentAnswer = amendmentAnswer;
    }

    public DocumentSuspend getDocument() {
        return document;
    }

    public void setDocument(DocumentSuspend document) {
        this.document = document;
    }

    public Boolean getPendingStatus() {
        return pendingStatus;
    }

    public void setPendingStatus(Boolean pendingStatus) {
        this.pendingStatus = pendingStatus;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTimeArrival() {
        return timeArrival;
    }

    public void setTimeArrival(String timeArrival) {
        this.timeArrival = timeArrival;
    }

    public String getTimeReply() {
        return timeReply;
    }

    public void setTimeReply(String timeReply) {
        this.timeReply = timeReply;
    }

    public String getTotalDocument() {
        return totalDocument;
    }

    public void setTotalDocument(String totalDocument) {
        this.totalDocument = totalDocument;
    }

    public PendingDocumentIdDTO getDocumentGeneratedId() {
        return documentGeneratedId;
    }

    public void setDocumentGeneratedId(PendingDocumentIdDTO documentGeneratedId) {
        this.documentGeneratedId = documentGeneratedId;
    }

    public Boolean isAmendmentStatus() {
        return amendmentStatus;
    }

    public void setAmendmentStatus(Boolean amendmentStatus) {
        this.amendmentStatus = amendmentStatus;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<ContentDocumentSuspend> getAdditionalDocument() {
        return additionalDocument;
    }

    public void setAdditionalDocument(List<ContentDocumentSuspend> additionalDocument) {
        this.additionalDocument = additionalDocument;
    }
}
