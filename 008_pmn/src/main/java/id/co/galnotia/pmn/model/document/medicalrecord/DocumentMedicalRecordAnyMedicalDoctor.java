/*
 * Holds seven independent string values for the other-doctor part of a medical record, stored and
 * returned as given, with no validation or link between them.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordAnyMedicalDoctor {

    /**
     * Nothing ties existMedicalDoctor to the detail fields: they can be filled whatever its value
     * is, so any rule between them lives with the callers.
     */
    private String existMedicalDoctor;
    private String otherDoctorName;
    private String hospitalName;
    private String phoneNumber;
    private String consultationDate;
    private String otherDiagnoseDesc;
    private String otherTreatment;

    /**
     * Only five fields get an empty-string default. otherDiagnoseDesc and otherTreatment are not
     * assigned and stay null until set, so code reading them must allow for null, and Jackson
     * writes them as null by default.
     */
    public DocumentMedicalRecordAnyMedicalDoctor(){
        this.existMedicalDoctor = "";
        this.otherDoctorName = "";
        this.hospitalName = "";
        this.phoneNumber = "";
        this.consultationDate = "";
    }

    public String getExistMedicalDoctor() {
        return existMedicalDoctor;
    }

    public void setExistMedicalDoctor(String existMedicalDoctor) {
        this.existMedicalDoctor = existMedicalDoctor;
    }

    public String getOtherDoctorName() {
        return otherDoctorName;
    }

    public void setOtherDoctorName(String otherDoctorName) {
        this.otherDoctorName = otherDoctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getConsultationDate() {
        return consultationDate;
    }

    public void setConsultationDate(String consultationDate) {
        this.consultationDate = consultationDate;
    }

    public String getOtherDiagnoseDesc() {
        return otherDiagnoseDesc;
    }

    public void setOtherDiagnoseDesc(String otherDiagnoseDesc) {
        this.otherDiagnoseDesc = otherDiagnoseDesc;
    }

    public String getOtherTreatment() {
        return otherTreatment;
    }

    public void setOtherTreatment(String otherTreatment) {
        this.otherTreatment = otherTreatment;
    }
}
