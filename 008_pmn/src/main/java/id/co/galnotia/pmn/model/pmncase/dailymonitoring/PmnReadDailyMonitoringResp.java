/*
 * Holds one day's monitoring record for a case as it is read back, combining identifiers, the day
 * number and date, nested patient, room, diagnosis, examination, treatment, therapy, indication,
 * doctor and hospital-user objects, billing text and audit fields. It is a plain mutable bean:
 * every field is private and reached only through a matching get/set pair, and no method
 * validates, converts or derives anything. The nested types are the same ones used by
 * PmnSubmitDailyReq, so a nested object taken from a request can be set here without conversion.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.List;

/**
 * Nothing here enforces a required field or a field order, so a freshly built instance has every
 * field null until a caller sets it.
 */
public class PmnReadDailyMonitoringResp {
    private String admissionId;
    private String dailyMonitoringId;
    private String caseId;
    /**
     * monitoringDay and totalDay are boxed, so an unset value is null and unboxing it into an int
     * throws NullPointerException; no check ties monitoringDay to the range 1..totalDay.
     */
    private Integer monitoringDay;
    private String monitoringDate;
    private Integer totalDay;
    /**
     * Both flags can be true, false or null; a test like if (getUploadFlag()) throws on null,
     * whereas Boolean.TRUE.equals(getUploadFlag()) treats null as false.
     */
    private Boolean uploadFlag;
    private Boolean formFlag;
    private PatientInformation patientInformation;
    private RoomInformation roomInformation;
    private Diagnose diagnose;
    private PhysicalExamination physicalExamination;
    /**
     * The two list fields hold whatever reference the setter received and the getters hand that
     * same list back, so adding to the returned list changes this object; an unset list is null,
     * not empty.
     */
    private List<MedicalTreatment> medicalTreatment;
    private List<Therapy> therapy;
    private InpatientIndication inpatientIndication;
    /**
     * Billing amounts are kept as text with no parsing or format check, so any arithmetic on
     * totalBilling or dailyBilling needs the caller to parse it first and handle a null or
     * non-numeric value.
     */
    private String totalBilling;
    private DoctorInformation doctorInformation;
    private HospitalUserInformation hospitalUserInformation;
    private String notes;
    private String instruksi;
    private String documentManualUniqueId;
    /**
     * The created and update audit values are plain strings with no timestamp type, so whatever
     * date format a caller writes is stored unchanged.
     */
    private String createdBy;
    private String createdDate;
    private String updateBy;
    private String updateDate;
    private String dailyBilling;

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public String getDailyMonitoringId() {
        return dailyMonitoringId;
    }

    public void setDailyMonitoringId(String dailyMonitoringId) {
        this.dailyMonitoringId = dailyMonitoringId;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public Integer getMonitoringDay() {
        return monitoringDay;
    }

    public void setMonitoringDay(Integer monitoringDay) {
        this.monitoringDay = monitoringDay;
    }

    public String getMonitoringDate() {
        return monitoringDate;
    }

    public void setMonitoringDate(String monitoringDate) {
        this.monitoringDate = monitoringDate;
    }

    public Integer getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(Integer totalDay) {
        this.totalDay = totalDay;
    }

    public Boolean getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(Boolean uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public Boolean getFormFlag() {
        return formFlag;
    }

    public void setFormFlag(Boolean formFlag) {
        this.formFlag = formFlag;
    }

    public PatientInformation getPatientInformation() {
        return patientInformation;
    }

    public void setPatientInformation(PatientInformation patientInformation) {
        this.patientInformation = patientInformation;
    }

    public RoomInformation getRoomInformation() {
        return roomInformation;
    }

    public void setRoomInformation(RoomInformation roomInformation) {
        this.roomInformation = roomInformation;
    }

    public Diagnose getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(Diagnose diagnose) {
        this.diagnose = diagnose;
    }

    public PhysicalExamination getPhysicalExamination() {
        return physicalExamination;
    }

    public void setPhysicalExamination(PhysicalExamination physicalExamination) {
        this.physicalExamination = physicalExamination;
    }

    public List<MedicalTreatment> getMedicalTreatment() {
        return medicalTreatment;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * through getMedicalTreatment.
     */
    public void setMedicalTreatment(List<MedicalTreatment> medicalTreatment) {
        this.medicalTreatment = medicalTreatment;
    }

    public List<Therapy> getTherapy() {
        return therapy;
    }

    public void setTherapy(List<Therapy> therapy) {
        this.therapy = therapy;
    }

    public InpatientIndication getInpatientIndication() {
        return inpatientIndication;
    }

    public void setInpatientIndication(InpatientIndication inpatientIndication) {
        this.inpatientIndication = inpatientIndication;
    }

    public String getTotalBilling() {
        return totalBilling;
    }

    public void setTotalBilling(String totalBilling) {
        this.totalBilling = totalBilling;
    }

    public DoctorInformation getDoctorInformation() {
        return doctorInformation;
    }

    public void setDoctorInformation(DoctorInformation doctorInformation) {
        this.doctorInformation = doctorInformation;
    }

    public HospitalUserInformation getHospitalUserInformation() {
        return hospitalUserInformation;
    }

    public void setHospitalUserInformation(HospitalUserInformation hospitalUserInformation) {
        this.hospitalUserInformation = hospitalUserInformation;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getInstruksi() {
        return instruksi;
    }

    public void setInstruksi(String instruksi) {
        this.instruksi = instruksi;
    }

    public String getDocumentManualUniqueId() {
        return documentManualUniqueId;
    }

    public void setDocumentManualUniqueId(String documentManualUniqueId) {
        this.documentManualUniqueId = documentManualUniqueId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getDailyBilling() {
        return dailyBilling;
    }

    public void setDailyBilling(String dailyBilling) {
        // The value is stored exactly as given, including null or an empty string.
        this.dailyBilling = dailyBilling;
    }
}
