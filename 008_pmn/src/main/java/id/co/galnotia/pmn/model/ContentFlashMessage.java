/*
 * Holds the text fields of one flash message about a patient case: hospital, case, policy,
 * approver, invoice and status details. Every field is a String, including the length of stay and
 * cancel timestamp, so no numeric or date parsing happens in this class. Unset fields stay null.
 */
package id.co.galnotia.pmn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped during Jackson deserialization rather than causing a
 * failure, so a payload may carry more fields than this class declares.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentFlashMessage {
    private String namePatient;
    private String hospitalID;
    private String caseID;
    private String policyNo;
    private String approverNumber;
    private String flag;
    private String status;
    private String reason;
    private String invoiceId;
    private String invoiceNo;
    /**
     * Stored as text; callers convert it if they need a number.
     */
    private String lengthOfStay;
    /**
     * Stored as text exactly as received; no time conversion happens here.
     */
    private String cancelTimestamp;

    public String getNamePatient() {
        return namePatient;
    }

    public void setNamePatient(String namePatient) {
        this.namePatient = namePatient;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public void setHospitalID(String hospitalID) {
        this.hospitalID = hospitalID;
    }

    public String getCaseID() {
        return caseID;
    }

    public void setCaseID(String caseID) {
        this.caseID = caseID;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getApproverNumber() {
        return approverNumber;
    }

    public void setApproverNumber(String approverNumber) {
        this.approverNumber = approverNumber;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getLengthOfStay() {
        return lengthOfStay;
    }

    public void setLengthOfStay(String lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
    }

    public String getCancelTimestamp() {
        return cancelTimestamp;
    }

    public void setCancelTimestamp(String cancelTimestamp) {
        this.cancelTimestamp = cancelTimestamp;
    }

    
}
