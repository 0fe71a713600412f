/*
 * Holds the data for a request to create a case, as a mutable, serializable bean with one getter
 * and setter per field and no validation or parsing of its own. Dates, identifiers and the billing
 * total are kept as raw strings exactly as set, so any format checks happen wherever the object is
 * read. Nested objects carry patient, room, service-type and replacement-reason details. A few
 * fields start with fixed defaults, and the rest stay null or false until a setter runs.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

public class CaseCreateRequest implements Serializable {

    /**
     * Fixed version number, so a serialized form stays readable only while the field layout
     * matches.
     */
    private static final long serialVersionUID = 1L;
    private String policyNo;
    private String causeOfClaim;
    private String bookingCode;
    private String admissionDate;
    private String hospitalId;
    private boolean isStateIdSigned;
    private boolean isInformedConsentSigned;
    private boolean isBackDated;
    /**
     * Starts as "inpatient", so a request built without calling setFlag still carries that value
     * rather than null.
     */
    private String flag = "inpatient";
    private String previousDiagnosis;
    private String previousTreatmentDate;
    private String doctorName;
    private String doctorCode;
    private String medicalRecordNo;
    /**
     * Starts false, the same as the Java default for boolean, so a request is not a prebooking
     * diagnosis unless set otherwise.
     */
    private boolean diagnoseFlagPrebooking = false;
    /**
     * Starts as an empty string rather than null, so callers reading it without setting it first
     * get "" and no NullPointerException.
     */
    private String admissionId = "";
    /**
     * Kept as text, so a value such as "1500000.50" is stored exactly as given, and any number
     * parsing is left to the reader.
     */
    private String totalBilling;
    private String replacementFlag;
    private CaseCreateRequestReasonReplacement reasonReplacementIP;

    /**
     * Package-private with no modifier, so classes in this package can read and write these three
     * nested objects directly, without going through the setters.
     */
    CaseCreateRequestPatient patient;
    CaseCreateRequestRoomInformation roomInformation;
    CaseCreateRequestServiceType serviceType;

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * The getter name maps to JavaBeans property "isStateIdSigned" while setStateIdSigned maps to
     * "stateIdSigned", so tools that pair accessors by name treat them as two separate properties.
     */
    public boolean getIsStateIdSigned() {
        return isStateIdSigned;
    }

    public void setStateIdSigned(boolean isStateIdSigned) {
        this.isStateIdSigned = isStateIdSigned;
    }

    /**
     * Same split as the state-ID accessors: the getter and the setter map to differently named
     * JavaBeans properties.
     */
    public boolean getIsInformedConsentSigned() {
        return isInformedConsentSigned;
    }

    public void setInformedConsentSigned(boolean isInformedConsentSigned) {
        this.isInformedConsentSigned = isInformedConsentSigned;
    }

    public String getCauseOfClaim() {
        return causeOfClaim;
    }

    public void setCauseOfClaim(String causeOfClaim) {
        this.causeOfClaim = causeOfClaim;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public CaseCreateRequestPatient getPatient() {
        return patient;
    }

    public void setPatient(CaseCreateRequestPatient patient) {
        this.patient = patient;
    }

    public CaseCreateRequestRoomInformation getRoomInformation() {
        return roomInformation;
    }

    public void setRoomInformation(CaseCreateRequestRoomInformation roomInformation) {
        this.roomInformation = roomInformation;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public boolean getIsBackDated() {
        return isBackDated;
    }

    /**
     * This setter and setBackDated both write isBackDated, so either name sets the same flag.
     */
    public void setIsBackDated(boolean isBackDated) {
        this.isBackDated = isBackDated;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPreviousDiagnosis() {
        return previousDiagnosis;
    }

    public void setPreviousDiagnosis(String previousDiagnosis) {
        this.previousDiagnosis = previousDiagnosis;
    }

    public String getPreviousTreatmentDate() {
        return previousTreatmentDate;
    }

    public void setPreviousTreatmentDate(String previousTreatmentDate) {
        this.previousTreatmentDate = previousTreatmentDate;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    /**
     * Second writer of isBackDated. It matches the "backDated" property name, while setIsBackDated
     * matches "isBackDated".
     */
    public void setBackDated(boolean backDated) {
        isBackDated = backDated;
    }

    public String getMedicalRecordNo(){
        return medicalRecordNo;
    }

    public void setMedicalRecordNo(String recordNo) {
        medicalRecordNo = recordNo;
    }

    public boolean getDiagnoseFlagPrebooking() {
        return diagnoseFlagPrebooking;
    }

    public void setDiagnoseFlagPrebooking(boolean diagnoseFlagPrebooking) {
        this.diagnoseFlagPrebooking = diagnoseFlagPrebooking;
    }

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public String getTotalBilling() {
        return totalBilling;
    }

    public void setTotalBilling(String totalBilling) {
        this.totalBilling = totalBilling;
    }

    public CaseCreateRequestServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(CaseCreateRequestServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public String getReplacementFlag() {
        return replacementFlag;
    }

    public void setReplacementFlag(String replacementFlag) {
        this.replacementFlag = replacementFlag;
    }

    public CaseCreateRequestReasonReplacement getReasonReplacementIP() {
        return reasonReplacementIP;
    }

    public void setReasonReplacementIP(CaseCreateRequestReasonReplacement reasonReplacementIP) {
        this.reasonReplacementIP = reasonReplacementIP;
    }
}
