/*
 * Returns four string identifiers for a created topup document: topupLogId, caseId, admissionId
 * and priorApprovalNo. Each is null until its setter runs, and nothing here checks format or
 * presence.
 */
package id.co.galnotia.pmn.model.document.topup.log;

/*
    Response dari create document topup
 */
public class CreateDocumentTopupResponse {
    /**
     * All four fields share name and type with fields of DocumentTopupLog, so a DocumentTopupLog's
     * getters can fill this object field for field.
     */
    private String topupLogId;
    private String caseId;
    private String admissionId;
    private String priorApprovalNo;

    public String getTopupLogId() {
        return topupLogId;
    }

    public void setTopupLogId(String topupLogId) {
        this.topupLogId = topupLogId;
    }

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
}
