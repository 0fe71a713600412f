/*
 * Carries a request to submit an interim bill: case, admission and prior approval identifiers, the
 * submitted cost as a string, the attached document ids and a day count. It only stores values;
 * nothing here checks that they are present or consistent.
 */
package id.co.galnotia.pmn.model.document.interimbill;

import java.io.Serializable;
import java.util.List;

public class InterimBillRequest implements Serializable {
    private String caseId;
    private String admissionId;
    private String priorApprovalNo;
    /**
     * Text, not a number, so no range or format is enforced here.
     */
    private String interimBillCostSubmitted;
    private List<InterimBillDocumentId> docs;
    /**
     * A primitive int, so it reads 0 when never set and cannot be null.
     */
    private int days;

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

    public String getInterimBillCostSubmitted() {
        return interimBillCostSubmitted;
    }

    public void setInterimBillCostSubmitted(String interimBillCostSubmitted) {
        this.interimBillCostSubmitted = interimBillCostSubmitted;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<InterimBillDocumentId> getDocs() {
        return docs;
    }

    public void setDocs(List<InterimBillDocumentId> docs) {
        this.docs = docs;
    }
}
