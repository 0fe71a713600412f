/*
 * Carries the data for creating a prebooking as plain mutable fields: visit details such as
 * doctor, planned admission date, policy number and cause of claim, two document-signed booleans,
 * a nested patient object and a nested room-information object, plus hospital, prebooking date,
 * service type and replacement details. No method validates or converts anything, and dates stay
 * as strings in whatever format the caller supplies. Getters and setters are independent of each
 * other, so any call order works and reference fields that are never set stay null.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.create;

import id.co.galnotia.pmn.model.pmncase.CaseCreateRequestReasonReplacement;
import id.co.galnotia.pmn.model.pmncase.CaseCreateRequestServiceType;

public class PmnPrebookingCreateReq {

  private String flag;
  private String previousDiagnosis;
  private String previousTreatmentDate;
  private String doctorCode;
  private String doctorName;
  private String admissionDatePlan;
  private String policyNo;
  private String causeOfClaim;
  /**
   * Both signed flags start false, and each has two setters, setIsX and setX, that write the same
   * field.
   */
  private boolean isStateIdSigned;
  private boolean isInformedConsentSigned;

  private PmnPrebookingCreateReqPatient patient;
  /**
   * Nested objects start null, so callers must check before reading into them.
   */
  private PmnPrebookingCreateReqRoomInformation roomInformation;

  private boolean isBackDated = false;
  private String hospitalId;
  private String prebookingDate;
  private CaseCreateRequestServiceType serviceType;
  private String replacementFlag;
  private CaseCreateRequestReasonReplacement reasonReplacementIP;

  public String getFlag() {
    return this.flag;
  }

  public void setFlag(String flag) {
    this.flag = flag;
  }

  public String getPreviousDiagnosis() {
    return this.previousDiagnosis;
  }

  public void setPreviousDiagnosis(String previousDiagnosis) {
    this.previousDiagnosis = previousDiagnosis;
  }

  public String getPreviousTreatmentDate() {
    return this.previousTreatmentDate;
  }

  public void setPreviousTreatmentDate(String previousTreatmentDate) {
    this.previousTreatmentDate = previousTreatmentDate;
  }

  public String getDoctorCode() {
    return this.doctorCode;
  }

  public void setDoctorCode(String doctorCode) {
    this.doctorCode = doctorCode;
  }

  public String getDoctorName() {
    return doctorName;
  }

  public void setDoctorName(String doctorName) {
    this.doctorName = doctorName;
  }

  public String getAdmissionDatePlan() {
    return this.admissionDatePlan;
  }

  public void setAdmissionDatePlan(String admissionDatePlan) {
    this.admissionDatePlan = admissionDatePlan;
  }

  public String getPolicyNo() {
    return policyNo;
  }

  public void setPolicyNo(String policyNo) {
    this.policyNo = policyNo;
  }

  public String getCauseOfClaim() {
    return this.causeOfClaim;
  }

  public void setCauseOfClaim(String causeOfClaim) {
    this.causeOfClaim = causeOfClaim;
  }

  /**
   * Boolean getters use the getIsX form, so Jackson and bean introspection derive the property
   * name isStateIdSigned from this getter.
   */
  public boolean getIsStateIdSigned() {
    return this.isStateIdSigned;
  }

  public void setIsStateIdSigned(boolean isStateIdSigned) {
    this.isStateIdSigned = isStateIdSigned;
  }

  public boolean getIsInformedConsentSigned() {
    return this.isInformedConsentSigned;
  }

  public void setIsInformedConsentSigned(boolean isInformedConsentSigned) {
    this.isInformedConsentSigned = isInformedConsentSigned;
  }

  public PmnPrebookingCreateReqPatient getPatient() {
    return this.patient;
  }

  public void setPatient(PmnPrebookingCreateReqPatient patient) {
    this.patient = patient;
  }

  public PmnPrebookingCreateReqRoomInformation getRoomInformation() {
    return this.roomInformation;
  }

  public void setRoomInformation(PmnPrebookingCreateReqRoomInformation roomInformation) {
    this.roomInformation = roomInformation;
  }

  public boolean getIsBackDated() {
    return this.isBackDated;
  }

  public void setIsBackDated(boolean isBackDated) {
    this.isBackDated = isBackDated;
  }

  public String getHospitalId() {
    return hospitalId;
  }

  public void setHospitalId(String hospitalId) {
    this.hospitalId = hospitalId;
  }

  /**
   * Writes the same field as setIsStateIdSigned; by bean naming this setter implies a property
   * stateIdSigned, which differs from the isStateIdSigned name the getter implies.
   */
  public void setStateIdSigned(boolean isStateIdSigned) {
    this.isStateIdSigned = isStateIdSigned;
  }

  /**
   * Same pairing as above: it updates isInformedConsentSigned under the implied property name
   * informedConsentSigned.
   */
  public void setInformedConsentSigned(boolean isInformedConsentSigned) {
    this.isInformedConsentSigned = isInformedConsentSigned;
  }
  
  public String getPrebookingDate() {
    return this.prebookingDate;
  }
  
  public void setPrebookingDate(String prebookingDate) {
    this.prebookingDate = prebookingDate;
  }
  
  public CaseCreateRequestServiceType getServiceType() {
    return this.serviceType;
  }
  
  public void setServiceType(CaseCreateRequestServiceType serviceType) {
    this.serviceType = serviceType;
  }

  /**
   * Read-only accessor: this class declares no setter for replacementFlag, and none for
   * reasonReplacementIP either.
   */
  public String getReplacementFlag() {
    return this.replacementFlag;
  }

  public CaseCreateRequestReasonReplacement getReasonReplacementIP() {
    return this.reasonReplacementIP;
  }

}
