/*
 * Holds a whole daily monitoring document as five text fields and nine nested sections. Text
 * fields start as empty strings and each section is created with the object, so a new instance
 * already has its full shape and callers fill sections in place through the getters. Setters store
 * the reference they are given, so later changes to a passed section show up here.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

public class DocumentDailyMonitoring {

    /**
     * Empty string by default, unlike the amendment model's single space, so an unset field reads
     * as blank rather than null.
     */
    private String inBlank = "";

    private String monitoringNo = "";

    private String monitoringDate = "";

    private String sentDate = "";

    /**
     * time is kept apart from sentDate as its own text; nothing here combines or checks the two.
     */
    private String time = "";

    private DocumentDailyMonitoringPatientIdentity patientIdentity = new DocumentDailyMonitoringPatientIdentity();

    private DocumentDailyMonitoringTreatmentRoomInformation treatmentRoomInformation = new DocumentDailyMonitoringTreatmentRoomInformation();

    private DocumentDailyMonitoringMedicalInformation medicalInformation = new DocumentDailyMonitoringMedicalInformation();

    /**
     * Separate from medicalInformation: that section holds single diagnosis and vital-sign values,
     * while this one wraps a list of treatment rows.
     */
    private DocumentDailyMonitoringMedicalInformationDone medicalInformationDone = new DocumentDailyMonitoringMedicalInformationDone();

    /**
     * Wraps a list of therapy detail rows, empty until callers add to it.
     */
    private DocumentDailyMonitoringTherapy therapy = new DocumentDailyMonitoringTherapy();

    private DocumentDailyMonitoringIndicationsInpatient indicationsInpatient = new DocumentDailyMonitoringIndicationsInpatient();

    /**
     * Its setter formats the amount as rupiah text, so values read back from this section are
     * already formatted.
     */
    private DocumentDailyMonitoringAdditionalDailyBilling additionalDailyBilling = new DocumentDailyMonitoringAdditionalDailyBilling();

    private DocumentDailyMonitoringInformationDoctorsOffices informationDoctorsOffices = new DocumentDailyMonitoringInformationDoctorsOffices();

    private DocumentDailyMonitoringAdditionalInformation additionalInformation = new DocumentDailyMonitoringAdditionalInformation();

    public String getInBlank() {
        return inBlank;
    }

    public void setInBlank(String inBlank) {
        this.inBlank = inBlank;
    }

    public String getMonitoringNo() {
        return monitoringNo;
    }

    /**
     * monitoringNo is free text, so a numbering such as 001 keeps its leading zeros.
     */
    public void setMonitoringNo(String monitoringNo) {
        this.monitoringNo = monitoringNo;
    }

    public String getMonitoringDate() {
        return monitoringDate;
    }

    public void setMonitoringDate(String monitoringDate) {
        this.monitoringDate = monitoringDate;
    }

    public String getSentDate() {
        return sentDate;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DocumentDailyMonitoringPatientIdentity getPatientIdentity() {
        return patientIdentity;
    }

    /**
     * Passing null here replaces the default section and the getter then returns null, so callers
     * that fill the section in place would hit a NullPointerException.
     */
    public void setPatientIdentity(DocumentDailyMonitoringPatientIdentity patientIdentity) {
        this.patientIdentity = patientIdentity;
    }

    public DocumentDailyMonitoringTreatmentRoomInformation getTreatmentRoomInformation() {
        return treatmentRoomInformation;
    }

    public void setTreatmentRoomInformation(DocumentDailyMonitoringTreatmentRoomInformation treatmentRoomInformation) {
        this.treatmentRoomInformation = treatmentRoomInformation;
    }

    public DocumentDailyMonitoringMedicalInformation getMedicalInformation() {
        return medicalInformation;
    }

    public void setMedicalInformation(DocumentDailyMonitoringMedicalInformation medicalInformation) {
        this.medicalInformation = medicalInformation;
    }

    public DocumentDailyMonitoringMedicalInformationDone getMedicalInformationDone() {
        return medicalInformationDone;
    }

    public void setMedicalInformationDone(DocumentDailyMonitoringMedicalInformationDone medicalInformationDone) {
        this.medicalInformationDone = medicalInformationDone;
    }

    public DocumentDailyMonitoringTherapy getTherapy() {
        return therapy;
    }

    public void setTherapy(DocumentDailyMonitoringTherapy therapy) {
        this.therapy = therapy;
    }

    public DocumentDailyMonitoringIndicationsInpatient getIndicationsInpatient() {
        return indicationsInpatient;
    }

    public void setIndicationsInpatient(DocumentDailyMonitoringIndicationsInpatient indicationsInpatient) {
        this.indicationsInpatient = indicationsInpatient;
    }

    public DocumentDailyMonitoringAdditionalDailyBilling getAdditionalDailyBilling() {
        return additionalDailyBilling;
    }

    /**
     * Replacing the section keeps whatever text the new object already holds; no formatting is
     * redone at this level.
     */
    public void setAdditionalDailyBilling(DocumentDailyMonitoringAdditionalDailyBilling additionalDailyBilling) {
        this.additionalDailyBilling = additionalDailyBilling;
    }

    public DocumentDailyMonitoringInformationDoctorsOffices getInformationDoctorsOffices() {
        return informationDoctorsOffices;
    }

    public void setInformationDoctorsOffices(DocumentDailyMonitoringInformationDoctorsOffices informationDoctorsOffices) {
        this.informationDoctorsOffices = informationDoctorsOffices;
    }

    public DocumentDailyMonitoringAdditionalInformation getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(DocumentDailyMonitoringAdditionalInformation additionalInformation) {
        this.additionalInformation = additionalInformation;
    }
}
