/*
 * Carries a document amendment request: a provider code and role, an array of per-document entries
 * each with its own amendment flag, a document total and a timestamp. Every value is plain text
 * held as set, with no parsing or checks; totalDocument is a separate string, so nothing here ties
 * it to the content array's length.
 */
package id.co.galnotia.pmn.model.document.amendment;

public class DocumentAmendmentDataRequest {
    private String providerCode;
    private String role;
    private DocumentAmendmentDataRequestContent[] content;
    private String totalDocument;
    private String timestamp;

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public DocumentAmendmentDataRequestContent[] getContent() {
        return content;
    }

    public void setContent(DocumentAmendmentDataRequestContent[] content) {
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
