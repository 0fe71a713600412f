/*
 * Holds the same admission id, policy number and discharge date-time fields as ReqDischargePulse,
 * plus status and errorDescription strings. No field is typed further, so status values and date
 * formats are whatever gets set.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

public class ResDischargePulse {
    private String admissionId;
    private String policyNo;
    private String dischargeDateTime;
    /**
     * Plain string with no default; it stays null unless set.
     */
    private String errorDescription;
    /**
     * Free text, not an enum, so any test of the status is a string comparison.
     */
    private String status;

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getDischargeDateTime() {
        return dischargeDateTime;
    }

    public void setDischargeDateTime(String dischargeDateTime) {
        this.dischargeDateTime = dischargeDateTime;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
