/*
 * Carries the input for creating a medical record as a plain mutable bean. It holds identifiers,
 * names and a date as strings, plus three nested request objects for treatment, LMA and LMK
 * details. Each field starts null and is read or replaced only through its getter and setter, with
 * no checks.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord.create;

public class CreateMedRecReq {
    private String caseId;
    private String admissionId;
    private CreateMedRecReqTreatment treatmentInformation;
    private String doctorName;
    private String hospitalUserName;
    /**
     * Held as text, so no date format is parsed or enforced, and getCurrentDate returns whatever
     * string was set.
     */
    private String currentDate;
    private String docType;
    /**
     * lma and lmk are independent of each other. Nothing here reads docType to require one, forbid
     * both, or reject either being null.
     */
    private CreateMedRecReqLMA lma;
    private CreateMedRecReqLMK lmk;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(final String caseId) {
        this.caseId = caseId;
    }

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(final String admissionId) {
        this.admissionId = admissionId;
    }

    public CreateMedRecReqTreatment getTreatmentInformation() {
        return treatmentInformation;
    }

    public void setTreatmentInformation(final CreateMedRecReqTreatment treatmentInformation) {
        this.treatmentInformation = treatmentInformation;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(final String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalUserName() {
        return hospitalUserName;
    }

    public void setHospitalUserName(final String hospitalUserName) {
        this.hospitalUserName = hospitalUserName;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(final String currentDate) {
        this.currentDate = currentDate;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(final String docType) {
        this.docType = docType;
    }

    public CreateMedRecReqLMA getLma() {
        return lma;
    }

    public void setLma(final CreateMedRecReqLMA lma) {
        this.lma = lma;
    }

    public CreateMedRecReqLMK getLmk() {
        return lmk;
    }

    public void setLmk(final CreateMedRecReqLMK lmk) {
        this.lmk = lmk;
    }
}
