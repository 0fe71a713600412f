/*
 * Holds one revision entry for a case: its prior approval number, a status check and notes. All
 * fields are Strings that stay null until set.
 */
package id.co.galnotia.pmn.model.claim.settlement.bpm;

public class BPMListRevise {
    private String caseId;
    private String priorApprovalNo;
    /**
     * Kept as text rather than an enum, so the class accepts any value.
     */
    private String statusCheck;
    private String notes;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getPriorApprovalNo() {
        return priorApprovalNo;
    }

    public void setPriorApprovalNo(String priorApprovalNo) {
        this.priorApprovalNo = priorApprovalNo;
    }

    public String getStatusCheck() {
        return statusCheck;
    }

    public void setStatusCheck(String statusCheck) {
        this.statusCheck = statusCheck;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
