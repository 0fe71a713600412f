/*
 * Carries one day's monitoring data submitted for a case, with the same clinical, room, doctor,
 * billing and note fields as PmnReadDailyMonitoringResp plus a hospitalId. It has no
 * daily-monitoring id, manual-document id, daily billing or audit fields, which exist only on the
 * read-back class. Like that class it is a plain mutable bean with one get/set pair per field and
 * no validation or derived values.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.List;

/**
 * Every field starts null; no constructor or setter fills defaults or rejects missing values, so
 * callers must check for null before use.
 */
public class PmnSubmitDailyReq {
    private String caseId;
    private String admissionId;
    /**
     * Boxed Integer, so an absent day is null and unboxing it throws; nothing here checks that it
     * stays within totalDay.
     */
    private Integer monitoringDay;
    private String monitoringDate;
    private Integer totalDay;
    /**
     * These flags have three states; treat null explicitly, for example with
     * Boolean.TRUE.equals(getFormFlag()), before branching on them.
     */
    private Boolean uploadFlag;
    private Boolean formFlag;
    private PatientInformation patientInformation;
    private RoomInformation roomInformation;
    private Diagnose diagnose;
    private PhysicalExamination physicalExamination;
    /**
     * The setters keep the caller's list reference and the getters return it unchanged, so a list
     * may be null and is shared with whoever built it.
     */
    private List<MedicalTreatment> medicalTreatment;
    private List<Therapy> therapy;
    private InpatientIndication inpatientIndication;
    /**
     * Kept as text, not a number, so the request carries whatever the sender wrote without any
     * numeric or currency check.
     */
    private String totalBilling;
    private DoctorInformation doctorInformation;
    private HospitalUserInformation hospitalUserInformation;
    private String notes;
    private String instruksi;
    /**
     * hospitalId appears only on this request type, so copying a request into a
     * PmnReadDailyMonitoringResp drops it unless stored elsewhere.
     */
    private String hospitalId;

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

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }
}
