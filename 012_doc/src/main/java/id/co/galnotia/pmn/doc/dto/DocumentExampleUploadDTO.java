/*
 * Carries a flat set of string fields for an upload, and DocumentParameterUploadDTO holds it as
 * its example. Each field is a plain String read and written through a matching getter and setter.
 * There is no constructor, validation or parsing, so any field left unset reads back as null.
 */
package id.co.galnotia.pmn.doc.dto;

public class DocumentExampleUploadDTO {
    /**
     * Policy and claim numbers are strings, so leading zeros survive unchanged.
     */
    private String policyNumber;
    private String claimNumber;
    private String subDoc;
    private String caseId;
    private String ownerName;
    private String ownerNumber;
    private String laName;
    private String laNumber;
    /**
     * Date of birth is kept as raw text; nothing here checks or parses its format, so whatever the
     * caller sets is returned unchanged.
     */
    private String laDob;
    /**
     * Stored as a String rather than a date or time type, so any ordering or comparison of
     * timestamps happens wherever the value is read.
     */
    private String timestamp;
    private String admissionId;
    private String priorApprovalNo;

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public String getSubDoc() {
        return subDoc;
    }

    public void setSubDoc(String subDoc) {
        this.subDoc = subDoc;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerNumber() {
        return ownerNumber;
    }

    public void setOwnerNumber(String ownerNumber) {
        this.ownerNumber = ownerNumber;
    }

    public String getLaName() {
        return laName;
    }

    public void setLaName(String laName) {
        this.laName = laName;
    }

    public String getLaNumber() {
        return laNumber;
    }

    public void setLaNumber(String laNumber) {
        this.laNumber = laNumber;
    }

    public String getLaDob() {
        return laDob;
    }

    public void setLaDob(String laDob) {
        this.laDob = laDob;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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
