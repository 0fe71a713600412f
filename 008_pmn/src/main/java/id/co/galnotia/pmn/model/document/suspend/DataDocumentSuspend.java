/*
 * Mutable bean describing a submitted set of suspend documents: a role, a provider code, a unique
 * id, the ContentDocumentSuspend list, a document count and a timestamp. BPMSuspendAnswerRequest
 * carries one of these in its data field.
 */
package id.co.galnotia.pmn.model.document.suspend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Used with no attributes, so it does not turn on ignoreUnknown; unknown JSON keys are handled as
 * the mapper is configured.
 */
@JsonIgnoreProperties
public class DataDocumentSuspend {

    private String role;
    private String providerCode;
    /**
     * uniqueId is public while its neighbours are private, so it can be set directly as well as
     * through setUniqueId.
     */
    public String uniqueId;
    private List<ContentDocumentSuspend> content;
    /**
     * The count is a string, so nothing here keeps it in step with the size of content.
     */
    private String totalDocument;
    private String timestamp;

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<ContentDocumentSuspend> getContent() {
        return content;
    }

    public void setContent(List<ContentDocumentSuspend> content) {
        this.content = content;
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
}
