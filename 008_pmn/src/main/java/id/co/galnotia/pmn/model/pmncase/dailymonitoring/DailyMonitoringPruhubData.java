/*
 * A second daily monitoring record with no constructors, so every field starts null. Room,
 * examination and therapy use HitBpmRoomInformation, HitBpmPhysicalExamination and a list of
 * HitBpmTherapy. Patient, diagnosis, treatment, indication, doctor and hospital-user parts use the
 * same classes as DailyMonitoring. It carries only the update stamp and has no createdBy,
 * createdDate or dailyBilling fields.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.List;

public class DailyMonitoringPruhubData {

    /**
     * Integer rather than int, so it is null on every new instance until set, because no
     * constructor gives it a value.
     */
    private Integer monitoringDay;
    private String monitoringDate;
    private Integer totalDay;
    /**
     * Boolean wrappers that start null here rather than false. Unboxing one in a condition before
     * it is set throws NullPointerException.
     */
    private Boolean uploadFlag;
    private Boolean formFlag;
    private PatientInformation patientInformation;
    private HitBpmRoomInformation roomInformation;
    private Diagnose diagnose;
    private HitBpmPhysicalExamination physicalExamination;
    /**
     * The explicit null matches the default. Nothing here replaces it with an empty list, so
     * readers must allow for null.
     */
    private List<MedicalTreatment> medicalTreatment = null;
    /**
     * A list of HitBpmTherapy rather than Therapy, so it has a different element type from the
     * therapy list in DailyMonitoring.
     */
    private List<HitBpmTherapy> therapy;
    private InpatientIndication inpatientIndication;
    private String totalBilling;
    private DoctorInformation doctorInformation;
    private HospitalUserInformation hospitalUserInformation;
    private String notes;
    private String instruksi;
    /**
     * Only the update stamp exists here, with updateBy and updateDate as plain strings.
     */
    private String updateBy;
    private String updateDate;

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
     * Returns the stored list itself, so changes through the result change this object.
     */
    public List<MedicalTreatment> getMedicalTreatment() {
        return medicalTreatment;
    }

    public void setMedicalTreatment(List<MedicalTreatment> medicalTreatment) {
        this.medicalTreatment = medicalTreatment;
    }

    /**
     * Returns the live therapy list, or null if it was never set.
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

    /**
     * Billing is a plain string with no parsing or validation.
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
}
