/*
 * Carries one day's monitoring record for a case and admission as a single object: identifiers, a
 * day counter and total, two flags, nested patient, room, diagnosis, examination, treatment,
 * therapy, indication, doctor and hospital-user parts, and free-text and audit fields. All values
 * are given at once through the full constructor and can be changed later through the paired
 * getters and setters. Nested objects and lists are held by reference, so a change made to them
 * through any other holder is seen here too.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.List;

public class HitBpmDailyReq {

    private String caseId;
    private String admissionId;
    private String dailyMonitoringId;
    /**
     * monitoringDay and totalDay are boxed, so either may be null, and nothing here checks that
     * the day lies within the total; day 7 with a total of 5 is stored as given.
     */
    private Integer monitoringDay;
    private String monitoringDate;
    private Integer totalDay;
    /**
     * Boolean wrappers allow a third state, null, besides true and false; unboxing a null flag, as
     * in an if test, throws NullPointerException.
     */
    private Boolean uploadFlag;
    private Boolean formFlag;
    private PatientInformation patientInformation;
    private HitBpmRoomInformation roomInformation;
    private Diagnose diagnose;
    private HitBpmPhysicalExamination physicalExamination;
    /**
     * These null initializers never survive construction, because the only constructor assigns
     * both lists from its arguments; a caller passing null still leaves them null, and an empty
     * list stays empty.
     */
    private List<MedicalTreatment> medicalTreatment = null;
    private List<HitBpmTherapy> therapy = null;
    private InpatientIndication inpatientIndication;
    /**
     * totalBilling is text, not a number, so any amount format passes through unchecked.
     */
    private String totalBilling;
    private DoctorInformation doctorInformation;
    private HospitalUserInformation hospitalUserInformation;

    private String notes;
    private String instruksi;

    private String createdBy;
    /**
     * createdDate, like monitoringDate, is a plain string with no format enforced here.
     */
    private String createdDate;

    /**
     * The only constructor, so an instance can't be made without supplying all twenty-two values
     * in this exact positional order. Several String parameters sit side by side (caseId,
     * admissionId, dailyMonitoringId, and later notes, instruksi, createdBy, createdDate), so
     * swapping two still compiles and stores values under the wrong fields. The parameters
     * physicalExaminations and theraphy land in physicalExamination and therapy.
     */
    public HitBpmDailyReq(String caseId, String admissionId, String dailyMonitoringId, Integer monitoringDay, String monitoringDate, Integer totalDay, Boolean uploadFlag, Boolean formFlag, PatientInformation patientInformation, HitBpmRoomInformation roomInformation, Diagnose diagnose, HitBpmPhysicalExamination physicalExaminations, List<MedicalTreatment> medicalTreatment, List<HitBpmTherapy> theraphy, InpatientIndication inpatientIndication, String totalBilling, DoctorInformation doctorInformation, HospitalUserInformation hospitalUserInformation, String notes, String instruksi, String createdBy, String createdDate) {
        this.caseId = caseId;
        this.admissionId = admissionId;
        this.dailyMonitoringId = dailyMonitoringId;
        this.monitoringDay = monitoringDay;
        this.monitoringDate = monitoringDate;
        this.totalDay = totalDay;
        this.uploadFlag = uploadFlag;
        this.formFlag = formFlag;
        this.patientInformation = patientInformation;
        this.roomInformation = roomInformation;
        this.diagnose = diagnose;
        this.physicalExamination = physicalExaminations;
        this.medicalTreatment = medicalTreatment;
        this.therapy = theraphy;
        this.inpatientIndication = inpatientIndication;
        this.totalBilling = totalBilling;
        this.doctorInformation = doctorInformation;
        this.hospitalUserInformation = hospitalUserInformation;
        this.notes = notes;
        this.instruksi = instruksi;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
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

    public String getDailyMonitoringId() {
        return dailyMonitoringId;
    }

    public void setDailyMonitoringId(String dailyMonitoringId) {
        this.dailyMonitoringId = dailyMonitoringId;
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

    public HitBpmRoomInformation getRoomInformation() {
        return roomInformation;
    }

    public void setRoomInformation(HitBpmRoomInformation roomInformation) {
        this.roomInformation = roomInformation;
    }

    public Diagnose getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(Diagnose diagnose) {
        this.diagnose = diagnose;
    }

    public HitBpmPhysicalExamination getPhysicalExamination() {
        return physicalExamination;
    }

    public void setPhysicalExamination(HitBpmPhysicalExamination physicalExamination) {
        this.physicalExamination = physicalExamination;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller adding or removing items changes
     * this request's contents.
     */
    public List<MedicalTreatment> getMedicalTreatment() {
        return medicalTreatment;
    }

    /**
     * Keeps the caller's list reference; later edits the caller makes to that list show up here.
     */
    public void setMedicalTreatment(List<MedicalTreatment> medicalTreatment) {
        this.medicalTreatment = medicalTreatment;
    }

    /**
     * Shares the therapy list in the same way as the treatment list: it is returned and stored by
     * reference.
     */
    public List<HitBpmTherapy> getTherapy() {
        return therapy;
    }

    public void setTherapy(List<HitBpmTherapy> therapy) {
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

}
