/*
 * Gathers the fields for an informed-consent document: a nested patient object, a nested
 * DocumentRoomInformationDTO, and string fields for hospital, dates, policy and approval numbers.
 * The no-argument constructor is the only place defaults are set. Callers fill the rest through
 * setters, which store the given values directly.
 */
package id.co.galnotia.pmn.doc.dto;

public class DocumentInformedConsentDTO {

    /**
     * Held by reference; the DTO neither creates nor checks it, so it stays null until setPatient
     * is called.
     */
    private DocumentPatientInformationDTO patient;
    private String admissionDate;
    private String id;
    private String hospitalName;
    private String hospitalId;
    /**
     * Also null until set; the constructor creates no room object, unlike the four string fields
     * it fills.
     */
    private DocumentRoomInformationDTO roomInformation;
    private String additionalProperties;
    /**
     * Dates here are strings with no parsing, so their format is whatever the caller supplies.
     */
    private String currentDate;
    private String policyNo;
    private String priorApprovalNo;
    private String icuRoomPlan;
    private String admissionDatePlan;

    /**
     * Only additionalProperties, admissionDate, icuRoomPlan and admissionDatePlan start as empty
     * strings. id, hospitalName, hospitalId, currentDate, policyNo, priorApprovalNo, patient and
     * roomInformation start null, so a fresh instance returns "" from the first four getters but
     * null from the rest.
     */
    public DocumentInformedConsentDTO() {
        this.additionalProperties = "";
        this.admissionDate = "";
        this.icuRoomPlan = "";
        this.admissionDatePlan = "";
    }

    public DocumentPatientInformationDTO getPatient() {
        return patient;
    }

    public void setPatient(DocumentPatientInformationDTO patient) {
        this.patient = patient;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public DocumentRoomInformationDTO getRoomInformation() {
        return roomInformation;
    }

    public void setRoomInformation(DocumentRoomInformationDTO roomInformation) {
        this.roomInformation = roomInformation;
    }

    public String getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(String additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getPriorApprovalNo() {
        return priorApprovalNo;
    }

    public void setPriorApprovalNo(String priorApprovalNo) {
        this.priorApprovalNo = priorApprovalNo;
    }

    public String getIcuRoomPlan() {
        return icuRoomPlan;
    }

    public void setIcuRoomPlan(String icuRoomPlan) {
        this.icuRoomPlan = icuRoomPlan;
    }

    public String getAdmissionDatePlan() {
        return admissionDatePlan;
    }

    public void setAdmissionDatePlan(String admissionDatePlan) {
        this.admissionDatePlan = admissionDatePlan;
    }
}
