/*
 * Holds a reference record with string identifiers, a status and a nested PmnLmlCreateDTO payload.
 * toString renders only caseId, admissionId, bpmId and priorApprovalNo as JSON-shaped text.
 */
package id.co.galnotia.pmn.model.document;

import id.co.galnotia.pmn.model.pmncase.medicalrecord.PmnLmlCreateDTO;

public class DocumentReferenceLML {
    /**
     * All fields start as null, so getData and every string getter return null until set.
     */
    private String type;
    private String caseId;
    private String admissionId;
    private String priorApprovalNo;
    private String uniqueId;
    private String status;
    private String bpmId;
    private String lmlId;
    private PmnLmlCreateDTO data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBpmId() {
        return bpmId;
    }

    public void setBpmId(String bpmId) {
        this.bpmId = bpmId;
    }

    /**
     * Returns the stored payload reference rather than a copy, so changes made through it reach
     * this object.
     */
    public PmnLmlCreateDTO getData() {
        return data;
    }

    public void setData(PmnLmlCreateDTO data) {
        this.data = data;
    }

    public String getLmlId() {
        return lmlId;
    }

    public void setLmlId(String lmlId) {
        this.lmlId = lmlId;
    }

    @Override
    public String toString() {
        // type, uniqueId, status, lmlId and data are left out of this text. An unset field appears
        // as the word null inside quotes, because concatenation converts null to "null".
        return "{" +
                "\"caseId\": \"" + getCaseId() +"\"" +
                ",\"admissionId\" :\"" + getAdmissionId() + "\"" +
                ",\"bpmId\" :\"" + getBpmId() + "\"" +
                ",\"priorApprovalNo\" :\"" + getPriorApprovalNo() + "\"" +
                "}";
    }
}
