/*
 * Record of one day of monitoring. It groups patient, room, diagnosis, examination, treatment,
 * therapy, doctor and hospital-user data with billing strings, notes and audit fields. There are
 * three ways to fill it. The no-argument constructor gives every field a non-null default, the
 * full constructor sets every field except dailyBilling, and setDailyMonitoring overwrites the
 * content and update fields in one call. Nested objects and lists are stored by reference, so the
 * caller and this object share the same instances. Per-field getters and setters cover everything
 * else.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.ArrayList;
import java.util.List;

public class DailyMonitoring {

    /**
     * Day number of this entry. Only the constructors and setMonitoringDay assign it, because
     * setDailyMonitoring takes no day argument and leaves it as it was.
     */
    private Integer monitoringDay;
    private String monitoringDate;
    private Integer totalDay;
    /**
     * Boolean wrappers rather than primitives, so they can become null through the full
     * constructor or a setter. Unboxing a null one in a condition throws NullPointerException.
     */
    private Boolean uploadFlag;
    private Boolean formFlag;
    private PatientInformation patientInformation;
    private RoomInformation roomInformation;
    private Diagnose diagnose;
    private PhysicalExamination physicalExamination;
    /**
     * The explicit null is always replaced by a constructor: the no-argument one puts in an empty
     * ArrayList, and the full one puts in whatever list is passed.
     */
    private List<MedicalTreatment> medicalTreatment = null;
    private List<Therapy> therapy;
    private InpatientIndication inpatientIndication;
    private String totalBilling;
    private DoctorInformation doctorInformation;
    private HospitalUserInformation hospitalUserInformation;
    private String notes;
    private String instruksi;
    /**
     * createdBy and createdDate are set only by the constructors and their own setters.
     * setDailyMonitoring skips them, so an edit keeps the creation stamp.
     */
    private String createdBy;
    private String createdDate;
    private String updateBy;
    private String updateDate;

    /**
     * Only the no-argument constructor and setDailyBilling assign this field. After the full
     * constructor it is null, and setDailyMonitoring never touches it.
     */
    private String dailyBilling;

    /**
     * Defaults are 0 for the two numbers, false for both flags, "" for every string, a freshly
     * built object for each nested part, and an empty list for medicalTreatment and therapy. Code
     * can then fill parts such as getDiagnose() directly without null checks.
     */
    public DailyMonitoring() {
        this.monitoringDay = 0;
        this.monitoringDate = "";
        this.totalDay = 0;
        this.uploadFlag = false;
        this.formFlag = false;
        this.patientInformation = new PatientInformation();
        this.roomInformation = new RoomInformation();
        this.diagnose = new Diagnose();
        this.physicalExamination = new PhysicalExamination();
        this.medicalTreatment = new ArrayList<MedicalTreatment>();
        this.therapy = new ArrayList<Therapy>();
        this.inpatientIndication = new InpatientIndication();
        this.totalBilling = "";
        this.doctorInformation = new DoctorInformation();
        this.hospitalUserInformation = new HospitalUserInformation();
        this.notes = "";
        this.instruksi = "";
        this.createdBy = "";
        this.createdDate = "";
        this.updateBy = "";
        this.updateDate = "";
        this.dailyBilling ="";
    }

    /**
     * Assigns each argument straight to its field, so nulls pass through and the two lists stay
     * the caller's own instances. dailyBilling has no parameter here and is left null.
     */
    public DailyMonitoring(Integer monitoringDay, String monitoringDate, Integer totalDay, Boolean uploadFlag, Boolean formFlag, PatientInformation patientInformation, RoomInformation roomInformation, Diagnose diagnose, PhysicalExamination physicalExamination, List<MedicalTreatment> medicalTreatment, List<Therapy> theraphy, InpatientIndication inpatientIndication, String totalBilling, DoctorInformation doctorInformation, HospitalUserInformation hospitalUserInformation, String notes, String instruksi, String createdBy, String createdDate, String updateBy, String updateDate) {
        this.monitoringDay = monitoringDay;
        this.monitoringDate = monitoringDate;
        this.totalDay = totalDay;
        this.uploadFlag = uploadFlag;
        this.formFlag = formFlag;
        this.patientInformation = patientInformation;
        this.roomInformation = roomInformation;
        this.diagnose = diagnose;
        this.physicalExamination = physicalExamination;
        this.medicalTreatment = medicalTreatment;
        // The therapy list comes in under the parameter name theraphy.
        this.therapy = theraphy;
        this.inpatientIndication = inpatientIndication;
        this.totalBilling = totalBilling;
        this.doctorInformation = doctorInformation;
        this.hospitalUserInformation = hospitalUserInformation;
        this.notes = notes;
        this.instruksi = instruksi;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.updateBy = updateBy;
        this.updateDate = updateDate;
    }

    /**
     * Update path for an existing entry. It replaces the date, day count, flags, every nested
     * part, the lists, totalBilling, notes, instruksi and the update stamp in one call.
     * monitoringDay, createdBy, createdDate and dailyBilling keep their current values. As in the
     * constructor, references and nulls are stored as given.
     */
    public void setDailyMonitoring( String monitoringDate,  Integer totalDay, Boolean uploadFlag, Boolean formFlag, PatientInformation patientInformation, RoomInformation roomInformation, Diagnose diagnose, PhysicalExamination physicalExamination, List<MedicalTreatment> medicalTreatment, List<Therapy> theraphy, InpatientIndication inpatientIndication, String totalBilling, DoctorInformation doctorInformation, HospitalUserInformation hospitalUserInformation, String notes, String instruksi,  String updateBy, String updateDate) {

        this.monitoringDate = monitoringDate;
        this.totalDay = totalDay;
        this.uploadFlag = uploadFlag;
        this.formFlag = formFlag;
        this.patientInformation = patientInformation;
        this.roomInformation = roomInformation;
        this.diagnose = diagnose;
        this.physicalExamination = physicalExamination;
        this.medicalTreatment = medicalTreatment;
        this.therapy = theraphy;
        this.inpatientIndication = inpatientIndication;
        this.totalBilling = totalBilling;
        this.doctorInformation = doctorInformation;
        this.hospitalUserInformation = hospitalUserInformation;
        this.notes = notes;
        this.instruksi = instruksi;

        // Only the update stamp is written. The creation fields are skipped between instruksi and
        // here, so the original author and date survive every edit.
        this.updateBy = updateBy;
        this.updateDate = updateDate;
    }

    /**
     * Returns an Integer that can be null if the full constructor or the setter was given null.
     * The no-argument constructor starts it at 0.
     */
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

    /**
     * totalDay is separate from monitoringDay. Both constructors and setDailyMonitoring replace
     * it, but nothing here links the two values or checks their ranges.
     */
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

    /**
     * Returns the live list, not a copy, so adding to or removing from the result changes this
     * entry.
     */
    public List<MedicalTreatment> getMedicalTreatment() {
        return medicalTreatment;
    }

    /**
     * Stores the reference as passed. Passing null makes later reads null, even though the
     * no-argument constructor starts with an empty list.
     */
    public void setMedicalTreatment(List<MedicalTreatment> medicalTreatment) {
        this.medicalTreatment = medicalTreatment;
    }

    /**
     * Returns the stored therapy list itself, so changes made through the result show in this
     * object.
     */
    public List<Therapy> getTherapy() {
        return therapy;
    }

    /**
     * Replaces the list reference. The list passed in is shared, not copied.
     */
    public void setTherapy(List<Therapy> therapy) {
        this.therapy = therapy;
    }

    public InpatientIndication getInpatientIndication() {
        return inpatientIndication;
    }

    public void setInpatientIndication(InpatientIndication inpatientIndication) {
        this.inpatientIndication = inpatientIndication;
    }

    /**
     * Billing is kept as a string; no number is parsed or checked here.
     */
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

    /**
     * dailyBilling is read and written only through this pair after the no-argument constructor
     * has set it to "".
     */
    public String getDailyBilling() {
        return dailyBilling;
    }

    public void setDailyBilling(String dailyBilling) {
        this.dailyBilling = dailyBilling;
    }
}
