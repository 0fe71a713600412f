/*
 * Serializable holder for one case record: identifiers, dates, flags and status kept as plain
 * strings and booleans, plus nested objects for patient, policy, room, treatment and related
 * parts. It has no logic beyond field defaults. The constructor and field initialisers give
 * caseStatus, applyDate, medicalRecord, caseHistory and several flags non-null starting values, so
 * a freshly built instance can be read without null checks on those fields. Everything else starts
 * null until a setter runs. Getters return the stored references directly, so nested objects and
 * the history array are shared with callers rather than copied.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

/**
 * CaseInformation
 */
public class CaseInformation implements Serializable {
	
	/**
	 * Java serialization of an instance also needs every non-null nested object, such as patient,
	 * policy or document, to be Serializable itself, or writing fails with
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	private String caseId;
	private String id;
	/**
	 * Dates here are plain strings; nothing in this class parses or checks their format.
	 */
	private String admissionDate;
	private String hospitalId;
	private String hospitalName;
	private String claimType;
	private String workflowId;
	private String lifeNo;
	private String coverageNo;
	private String clientId;
	private String clientNo;
	private String dataVerifiedBy;
	private String dataVerifiedAt;
	private String informConsentAcknowledged;
	private String agentCode;

	/**
	 * New cases start with status "1.1" unless a setter overrides it.
	 */
	private String caseStatus = "1.1";
	/**
	 * This is a boxed Boolean, unlike the other flags, so it can hold null once
	 * setFlagReopen(null) is called, even though the constructor sets it to false.
	 */
	private Boolean flagReopen;
	private String billingInfoId;
	
	/**
	 * The field starts with a capital letter while its accessors use the pmnCaseHistoryId property
	 * name. Anything that reads fields directly sees a different name from anything that goes
	 * through the getter.
	 */
	private String PmnCaseHistoryId;

	/**
	 * The getter is getIsStateIdSigned and the setter is setStateIdSigned, so accessor-based tools
	 * derive two different property names for this one field.
	 */
	private boolean isStateIdSigned;

	private boolean isInformedConsentSigned;

	private String admissionDatePlan;
	private String prebookingDate;
	/**
	 * The default is a single dash rather than null, so readers get "-" until a real value is set.
	 */
	private String applyDate = "-";
	
	private boolean lmlNotification = false;
	private boolean hnwi;
	private boolean flagSuspendDocument;
	/**
	 * The total is held as text, so no arithmetic or rounding happens in this class.
	 */
	private String totalBilling;

	/**
	 * Set to an empty array in the constructor, so getCaseHistory returns a zero-length array
	 * rather than null until a setter replaces it.
	 */
	private CaseInformationCaseHistory[] caseHistory;
	private CaseInformationInformedConsent informedConsent;
	private CaseInformationPatient patient;
	private CaseInformationTpa tpa;
	/**
	 * Created eagerly, unlike the other nested objects, so getMedicalRecord is non-null on a new
	 * instance.
	 */
	private CaseInformationMedicalRecord medicalRecord = new CaseInformationMedicalRecord();
	private CaseInformationPolicy policy;
	private CaseInformationRoomInformation roomInformation;
	private CaseInformationTreatment treatment;
	private String flag;
	private String previousDiagnosis;
	private String previousTreatmentDate;
	private String doctorName;
	private String doctorCode;
	private String medicalRecordNo;
	private String planName;
	private String planNameId;
	private CaseInformationDocument document;

	/**
	 * Primitive flagSuspendDocument is already false by default; the explicit assignments matter
	 * for flagReopen, which would otherwise be null, and for caseHistory.
	 */
	public CaseInformation() {
		this.flagSuspendDocument = false;
		this.flagReopen = false;
		this.caseHistory = new CaseInformationCaseHistory[0];
	}

	public CaseInformationRoomInformation getRoomInformation() {
		return roomInformation;
	}

	public void setRoomInformation(CaseInformationRoomInformation roomInformation) {
		this.roomInformation = roomInformation;
	}

	public CaseInformationTreatment getTreatment() {
		return treatment;
	}

	public void setTreatment(CaseInformationTreatment treatment) {
		this.treatment = treatment;
	}

	/**
	 * Returns the primitive directly, so it is false whenever it has never been set.
	 */
	public boolean getIsStateIdSigned() {
		return isStateIdSigned;
	}

	public void setStateIdSigned(boolean isStateIdSigned) {
		this.isStateIdSigned = isStateIdSigned;
	}

	public String getLifeNo() {
		return lifeNo;
	}

	public void setLifeNo(String lifeNo) {
		this.lifeNo = lifeNo;
	}

	public String getCoverageNo() {
		return coverageNo;
	}

	public void setCoverageNo(String coverageNo) {
		this.coverageNo = coverageNo;
	}

	public String getWorkflowId() {
		return workflowId;
	}

	public void setWorkflowId(String workflowId) {
		this.workflowId = workflowId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAdmissionDate() {
		return admissionDate;
	}

	public void setAdmissionDate(String admissionDate) {
		this.admissionDate = admissionDate;
	}

	public CaseInformationInformedConsent getInformedConsent() {
		return informedConsent;
	}

	public void setInformedConsent(CaseInformationInformedConsent informedConsent) {
		this.informedConsent = informedConsent;
	}

	public CaseInformationPatient getPatient() {
		return patient;
	}

	public void setPatient(CaseInformationPatient patient) {
		this.patient = patient;
	}

	public CaseInformationTpa getTpa() {
		return tpa;
	}

	public void setTpa(CaseInformationTpa tpa) {
		this.tpa = tpa;
	}

	public CaseInformationMedicalRecord getMedicalRecord() {
		return medicalRecord;
	}

	/**
	 * Passing null here removes the eagerly created default, after which getMedicalRecord returns
	 * null.
	 */
	public void setMedicalRecord(CaseInformationMedicalRecord medicalRecord) {
		this.medicalRecord = medicalRecord;
	}

	public CaseInformationPolicy getPolicy() {
		return policy;
	}

	public void setPolicy(CaseInformationPolicy policy) {
		this.policy = policy;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	
	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public String getClaimType() {
		return claimType;
	}

	public void setClaimType(String claimType) {
		this.claimType = claimType;
	}

	/**
	 * Follows the same split naming as the state-id pair: getIsInformedConsentSigned for reading,
	 * setInformedConsentSigned for writing.
	 */
	public boolean getIsInformedConsentSigned() {
		return this.isInformedConsentSigned;
	}

	public void setInformedConsentSigned(boolean  isInformedConsentSigned) {
		this.isInformedConsentSigned = isInformedConsentSigned;
	}
	
	public CaseInformationDocument getDocument() {
		return document;
	}

	public void setDocument(CaseInformationDocument document) {
		this.document = document;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientNo() {
		return clientNo;
	}

	public void setClientNo(String clientNo) {
		this.clientNo = clientNo;
	}

	public String getDataVerifiedBy() {
		return dataVerifiedBy;
	}

	public void setDataVerifiedBy(String dataVerifiedBy) {
		this.dataVerifiedBy = dataVerifiedBy;
	}

	public String getDataVerifiedAt() {
		return dataVerifiedAt;
	}

	public void setDataVerifiedAt(String dataVerifiedAt) {
		this.dataVerifiedAt = dataVerifiedAt;
	}

	public String getInformConsentAcknowledged() {
		return informConsentAcknowledged;
	}

	public void setInformConsentAcknowledged(String informConsentAcknowledged) {
		this.informConsentAcknowledged = informConsentAcknowledged;
	}

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getBillingInfoId() {
		return billingInfoId;
	}

	public void setBillingInfoId(String billingInfoId) {
		this.billingInfoId = billingInfoId;
	}

	public String getCaseStatus() {
		return caseStatus;
	}

	/**
	 * Accepts any string, including null; nothing restores the "1.1" default.
	 */
	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}

	public String getPmnCaseHistoryId() {
		return PmnCaseHistoryId;
	}

	/**
	 * Assigns to the capitalised field; the parameter name differs only in case, so no this prefix
	 * is needed.
	 */
	public void setPmnCaseHistoryId(String pmnCaseHistoryId) {
		PmnCaseHistoryId = pmnCaseHistoryId;
	}

	public String getAdmissionDatePlan() {
		return admissionDatePlan;
	}

	public void setAdmissionDatePlan(String admissionDatePlan) {
		this.admissionDatePlan = admissionDatePlan;
	}

	public String getPrebookingDate() {
		return prebookingDate;
	}

	public void setPrebookingDate(String prebookingDate) {
		this.prebookingDate = prebookingDate;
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

	public String getMedicalRecordNo() {
		return medicalRecordNo;
	}

	public void setMedicalRecordNo(String medicalRecordNo) {
		this.medicalRecordNo = medicalRecordNo;
	}

	public String getDoctorCode() {
		return doctorCode;
	}

	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getPlanNameId() {
		return planNameId;
	}

	public void setPlanNameId(String planNameId) {
		this.planNameId = planNameId;
	}

	public String getApplyDate() {
		return applyDate;
	}

	/**
	 * Setting null replaces the "-" default with null.
	 */
	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public boolean getLmlNotification() {
		return lmlNotification;
	}

	public void setLmlNotification(boolean lmlNotification) {
		this.lmlNotification = lmlNotification;
	}

	public boolean getHnwi() {
		return hnwi;
	}

	public void setHnwi(boolean hnwi) {
		this.hnwi = hnwi;
	}

	/**
	 * This is the only flag read through an is-prefixed getter; the others here use get-prefixed
	 * ones.
	 */
	public boolean isFlagSuspendDocument() {
		return flagSuspendDocument;
	}

	public void setFlagSuspendDocument(boolean flagSuspendDocument) {
		this.flagSuspendDocument = flagSuspendDocument;
	}

	/**
	 * Can return null if a caller explicitly stored null through setFlagReopen; callers that unbox
	 * it need to allow for that.
	 */
	public Boolean getFlagReopen() {
		return flagReopen;
	}

	public void setFlagReopen(Boolean flagReopen) {
		this.flagReopen = flagReopen;
	}

	public String getTotalBilling() {
		return totalBilling;
	}

	public void setTotalBilling(String totalBilling) {
		this.totalBilling = totalBilling;
	}

	/**
	 * Returns the stored array itself, so changing its elements changes this object's history.
	 */
	public CaseInformationCaseHistory[] getCaseHistory() {
		return caseHistory;
	}

	/**
	 * Stores the caller's array reference as is. Later changes to that array show through, and
	 * passing null undoes the empty-array default.
	 */
	public void setCaseHistory(CaseInformationCaseHistory[] caseHistory) {
		this.caseHistory = caseHistory;
	}
	
}
