/*
 * Holds one medical record for a case and an admission as plain mutable properties: identifiers,
 * who created it and when, the doctor and hospital user names, a date string, a document type, a
 * treatment-information object, and two optional sections typed PmnMedicalRecordModelLMA and
 * PmnMedicalRecordModelLMK. Callers fill it through setters and read it back through getters. No
 * setter validates, parses or copies its argument, so date strings are kept exactly as given and
 * nested objects are shared by reference with the caller.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModel {
    /**
     * Kept as a raw string, as is currentDate; nothing here checks the format or compares it with
     * currentDate.
     */
    private String created;
    private String createdBy;
    private String id;
    private String caseId;
    private String admissionId;
    /**
     * Stays null until setTreatmentInformation runs, and that setter's parameter is named
     * treatment rather than treatmentInformation.
     */
    private PmnMedicalRecordModelTreatment treatmentInformation;
    private String doctorName;
    private String hospitalUserName;
    private String currentDate;
    private String docType;
    /**
     * The lma and lmk sections are independent fields; both, either or neither may be null, and
     * nothing here requires one of them to match docType.
     */
    private PmnMedicalRecordModelLMA lma;
    private PmnMedicalRecordModelLMK lmk;
    /**
     * Every new instance starts with flag "ELMA" and isUpload true before any setter runs, so a
     * freshly built object never carries null or false in these two fields.
     */
    private String flag = "ELMA";
    private boolean isUpload = true;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public PmnMedicalRecordModelTreatment getTreatmentInformation() {
        return treatmentInformation;
    }

    public void setTreatmentInformation(PmnMedicalRecordModelTreatment treatment) {
        this.treatmentInformation = treatment;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalUserName() {
        return hospitalUserName;
    }

    public void setHospitalUserName(String hospitalUserName) {
        this.hospitalUserName = hospitalUserName;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public PmnMedicalRecordModelLMA getLma() {
        return lma;
    }

    public void setLma(PmnMedicalRecordModelLMA lma) {
        this.lma = lma;
    }

    public PmnMedicalRecordModelLMK getLmk() {
        return lmk;
    }

    public void setLmk(PmnMedicalRecordModelLMK lmk) {
        this.lmk = lmk;
    }
}
