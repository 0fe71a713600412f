/*
 * Mutable bean for a suspend-document lookup result: a pending flag and id, a document count, a
 * timestamp, the ContentDocumentSuspend list and one DocumentSuspend.
 */
package id.co.galnotia.pmn.model.document.suspend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * No attributes are given, so unknown JSON keys are not ignored by this annotation itself.
 */
@JsonIgnoreProperties
public class FindSuspendDocumentResponse {

    /**
     * Primitive boolean, so an unset flag reads false, unlike the Boolean in PendingDocumentModel,
     * which can be null.
     */
    private boolean pendingStatus;
    private String pendingId;
    private String totalDocument;
    private String timestamp;
    /**
     * Package access instead of private, so classes in this package can reach content without the
     * getter.
     */
    List<ContentDocumentSuspend> content;
    private DocumentSuspend document;

    public boolean isPendingStatus() {
        return pendingStatus;
    }

    public void setPendingStatus(boolean pendingStatus) {
        this.pendingStatus = pendingStatus;
    }

    public String getPendingId() {
        return pendingId;
    }

    public void setPendingId(String pendingId) {
        this.pendingId = pendingId;
    }

    public String getTotalDocument() {
        return totalDocument;
    }

    public void setTotalDocument(String totalDocument) {
        this.totalDocument = totalDocument;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<ContentDocumentSuspend> getContent() {
        return content;
    }

    public void setContent(List<ContentDocumentSuspend> content) {
        this.content = content;
    }

    public DocumentSuspend getDocument() {
        return document;
    }

    public void setDocument(DocumentSuspend document) {
        this.document = document;
    }
}
