/*
 * Mutable bean pairing a prior approval number and an amendment id with a list of
 * ContentDocumentSuspend entries and a timestamp string. No field has a default, so content is
 * null until setContent runs. The list passed in is kept as the same reference rather than copied.
 */
package id.co.galnotia.pmn.model.document.suspend;

import java.util.List;

public class AmendmentGenerateRequest {
    private String priorApprovalNo;
    private String amendmentId;
    private List<ContentDocumentSuspend> content;
    private String timestamp;

    public String getAmendmentId() {
        return amendmentId;
    }

    public void setAmendmentId(String amendmentId) {
        this.amendmentId = amendmentId;
    }

    public String getPriorApprovalNo() {
        return priorApprovalNo;
    }

    public void setPriorApprovalNo(String priorApprovalNo) {
        this.priorApprovalNo = priorApprovalNo;
    }

    public List<ContentDocumentSuspend> getContent() {
        return content;
    }

    public void setContent(List<ContentDocumentSuspend> content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
