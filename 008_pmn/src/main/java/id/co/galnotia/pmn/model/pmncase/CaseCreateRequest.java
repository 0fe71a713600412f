/*
 * Collects the input for creating a case: policy, claim cause, booking, admission date, hospital,
 * consent and back-dating flags, patient, room and service type objects, doctor, prior diagnosis,
 * medical record number and billing. Most values are strings stored as given, and the class parses
 * or validates none of them. A few fields start with defaults, so a request filled in field by
 * field still has a flag, a prebooking diagnosis flag and an admission ID.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

@SuppressWarnings({"squid:S1948", "squid:S1700"})
public class CaseCreateRequest  implements Serializable {
	// Fixed version ID for Java serialization; changing it makes instances serialized under the
	// old value fail to deserialize.
	private static final long serialVersionUID = 1L;
	
	private String policyNo;
	private String causeOfClaim;
	private String bookingCode;
	private String admissionDate;
	private String hospitalId;
	private boolean isStateIdSigned;
	private boolean isInformedConsentSigned;
	private boolean isBackDated;
    // These three fields have no access modifier, so other classes in this package can read and
    // write them directly, bypassing the accessors.
    CaseCreateRequestPatient patient;
    CaseCreateRequestRoomInformation roomInformation;
	CaseCreateRequestServiceType serviceType;
	// Defaults to inpatient until setFlag replaces it.
	private String flag = "inpatient";
	private String previousDiagnosis;
	private String previousTreatmentDate;
	private String doctorName;
	private String doctorCode;
	private String medicalRecordNo;
	private boolean diagnoseFlagPrebooking = false;
	// Starts as an empty string rather than null, so a null check alone does not tell whether an
	// admission ID was supplied.
	private String admissionId = "";
	// Billing total as text; no numeric parsing happens here.
	private String totalBilling;
	
	public String getPolicyNo() {
		return policyNo;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	// This getter uses the getIs prefix while its setter is setStateIdSigned; informed consent
	// follows the same pattern.
	public boolean getIsStateIdSigned() {
		return isStateIdSigned;
	}
	public void setStateIdSigned(boolean isStateIdSigned) {
		this.isStateIdSigned = isStateIdSigned;
	}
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
	// isBackDated can be written through setIsBackDated or setBackDated, and both assign the same
	// field.
	public boolean getIsBackDated() {
		return isBackDated;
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
	// A second setter for isBackDated, with the same effect as setIsBackDated.
	public void setBackDated(boolean isBackDated) {
		this.isBackDated = isBackDated;
	}
	public String getMedicalRecordNo() {
		return medicalRecordNo;
	}
	public void setMedicalRecordNo(String medicalRecordNo) {
		this.medicalRecordNo = medicalRecordNo;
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


}
