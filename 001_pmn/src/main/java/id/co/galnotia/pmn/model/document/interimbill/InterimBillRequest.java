/*
 * Carries one interim bill submission: case, admission and prior approval identifiers, the
 * submitted cost as text, a unique id and a day count, all set and read through plain getters and
 * setters.
 */
package id.co.galnotia.pmn.model.document.interimbill;

import java.io.Serializable;

public class InterimBillRequest implements Serializable {

    private String caseId;
    private String admissionId;
    private String priorApprovalNo;
    /**
     * Kept as a String, so any arithmetic on it must first parse it and handle null or non-numeric
     * text.
     */
    private String interimBillCostSubmitted;
    private String uniqueId;
    /**
     * A primitive int, so a request whose days were never set reports 0, and that cannot be told
     * apart from an explicit zero.
     */
    private int days;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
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
}
