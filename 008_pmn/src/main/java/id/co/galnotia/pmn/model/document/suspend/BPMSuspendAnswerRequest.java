/*
 * Mutable bean linking a case id, an admission id and a prior approval number to one
 * DataDocumentSuspend payload.
 */
package id.co.galnotia.pmn.model.document.suspend;

public class BPMSuspendAnswerRequest {
    /**
     * Fields are public as well as reachable through getters and setters, so code can skip the
     * setters; both paths read and write the same value.
     */
    public String caseId;
    public String admissionId;
    public String priorApprovalNo;
    public DataDocumentSuspend data;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public String getPriorApprovalNo() {
        return priorApprovalNo;
    }

    public void setPriorApprovalNo(String priorApprovalNo) {
        this.priorApprovalNo = priorApprovalNo;
    }

    public DataDocumentSuspend getData() {
        return data;
    }

    public void setData(DataDocumentSuspend data) {
        this.data = data;
    }
}
