/*
 * Mutable bean that groups a pending request's documents with its amendment documents, amendment
 * answer, generated-document ids, count, status and any additional documents. compareTo, the only
 * method with logic, orders instances by timestamp. That lets a list of these be sorted by natural
 * order. Each list setter keeps the reference it is given.
 */
package id.co.galnotia.pmn.model.document.suspend;

import java.util.ArrayList;
import java.util.List;

public class PendingDocumentListResponse implements Comparable<PendingDocumentListResponse> {
    private String pendingId;
    private List<ContentDocumentSuspend> pending;
    private String amendmentId;
    private List<ContentDocumentSuspend> amendment;
    private String amendmentAnswer;
    private PendingDocumentIdDTO document;
    private String timestamp;
    private String totalDocument;
    /**
     * A string here, unlike the boolean and Boolean forms in the other suspend beans, so its
     * values are whatever text the caller sets.
     */
    private String pendingStatus;
    /**
     * additionalDocument is the only list with a default; the others stay null until set.
     */
    private List<ContentDocumentSuspend> additionalDocument = new ArrayList<>();

    public String getPendingId() {
        return pendingId;
    }

    public void setPendingId(String pendingId) {
        this.pendingId = pendingId;
    }

    public List<ContentDocumentSuspend> getPending() {
        return pending;
    }

    public void setPending(List<ContentDocumentSuspend> pending) {
        this.pending = pending;
    }

    public String getAmendmentId() {
        return amendmentId;
    }

    public void setAmendmentId(String amendmentId) {
        this.amendmentId = amendmentId;
    }

    public List<ContentDocumentSuspend> getAmendment() {
        return amendment;
    }

    public void setAmendment(List<ContentDocumentSuspend> amendment) {
        this.amendment = amendment;
    }

    public String getAmendmentAnswer() {
        return amendmentAnswer;
    }

    public void setAmendmentAnswer(String amendmentAnswer) {
        this.amendmentAnswer = amendmentAnswer;
    }

    public PendingDocumentIdDTO getDocument() {
        return document;
    }

    public void setDocument(PendingDocumentIdDTO document) {
        this.document = document;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTotalDocument() {
        return totalDocument;
    }

    public void setTotalDocument(String totalDocument) {
        this.totalDocument = totalDocument;
    }

    public String getPendingStatus() {
        return pendingStatus;
    }

    public void setPendingStatus(String pendingStatus) {
        this.pendingStatus = pendingStatus;
    }

    public List<ContentDocumentSuspend> getAdditionalDocument() {
        return additionalDocument;
    }

    public void setAdditionalDocument(List<ContentDocumentSuspend> additionalDocument) {
        this.additionalDocument = additionalDocument;
    }

    /**
     * Compares timestamps as strings, character by character, so the order is chronological only
     * when all timestamps share one fixed-width format with the most significant part first. For
     * example, "2" sorts after "10" as text. A null timestamp on either side throws
     * NullPointerException, because String.compareTo rejects null and a null receiver cannot be
     * called.
     */
    @Override
    public int compareTo(PendingDocumentListResponse other) {
        return this.getTimestamp().compareTo(other.getTimestamp());
    }
}
