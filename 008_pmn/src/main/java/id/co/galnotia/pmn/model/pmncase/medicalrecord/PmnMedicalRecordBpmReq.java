/*
 * Forms a request carrying a case id, admission id, prior approval number, upload flag and
 * document unique id, with the clinical payload nested in a PmnMedicalRecordBpmReqData reached
 * through data.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReq {
    private String caseId;
    private String admissionId ;
    private String priorApprovalNo ;
    /**
     * Primitive boolean named isUploaded; the isUploaded/setUploaded pair gives the bean property
     * uploaded, and it is false until set.
     */
    private boolean isUploaded ;
    private String docUniqueId ;
    /**
     * Null until set; the nested object holds the patient, treatment, lma and lmk parts.
     */
    private PmnMedicalRecordBpmReqData data ;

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

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public String getDocUniqueId() {
        return docUniqueId;
    }

    public void setDocUniqueId(String docUniqueId) {
        this.docUniqueId = docUniqueId;
    }

    public PmnMedicalRecordBpmReqData getData() {
        return data;
    }

    public void setData(PmnMedicalRecordBpmReqData data) {
        this.data = data;
    }
}
