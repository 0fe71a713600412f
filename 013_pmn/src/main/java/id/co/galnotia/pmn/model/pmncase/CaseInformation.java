/*
 * Holds the state of one case as a serializable bean. It keeps identifiers for the case, hospital,
 * workflow, client and billing, along with verification and consent fields and several boolean
 * flags. Nested objects cover the patient, TPA, policy, medical record, room, treatment, informed
 * consent and document. Only caseStatus, applyDate, medicalRecord, lmlNotification, flagReopen and
 * the primitive booleans start with a value; every other field is null until a setter runs.
 * Accessors neither validate nor copy, so a nested object passed to a setter is shared with
 * whoever reads it back.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

public class CaseInformation implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization accepts streams written before fields were added or
	 * removed. A field absent from the stream is left at its JVM default of null or false, because
	 * deserialization runs neither the field initializers nor this class's constructor. Example:
	 * an old stream lacking applyDate yields null here, not "-".
	 */
	private static final long serialVersionUID = 1L;
	
	private String caseId;
	private String id;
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
	 * Every new instance starts with the string "1.1", and setCaseStatus may overwrite it with any
	 * value, including null.
	 */
	private String caseStatus = "1.1";
	private Boolean flagReopen;
	private String billingInfoId;	
	/**
	 * Declared with a capital P, unlike the other fields, and read and written only through
	 * getPmnCaseHistoryId and setPmnCaseHistoryId.
	 */
	private String PmnCaseHistoryId;	
	private boolean isStateIdSigned;
	private boolean isInformedConsentSigned;
	private String admissionDatePlan;
	private String prebookingDate;
	/**
	 * A new instance reports "-" rather than null until setApplyDate replaces it.
	 */
	private String applyDate = "-";
	/**
	 * Defaults to false through its initializer, which matches the primitive default anyway.
	 */
	private boolean lmlNotification= false;
	private boolean hnwi;
	private boolean flagSuspendDocument;
	private String totalBilling;
	
	/**
	 * Field initializers, including medicalRecord and the others declared after this constructor,
	 * run before its body. The body then sets flagSuspendDocument, which is already false as a
	 * primitive, and flagReopen, whose Boolean wrapper would otherwise be null.
	 */
	public CaseInformation() {
		super();
		this.flagSuspendDocument = false;	
		this.flagReopen = false;
	}
	
	/**
	 * Java serialization writes each non-transient field, so any non-null nested object held here
	 * must itself be serializable, or writing this case throws NotSerializableException.
	 */
	private CaseInformationInformedConsent informedConsent;	
	private CaseInformationPatient patient;	
	private CaseInformationTpa tpa;	
	/**
	 * Created eagerly so getMedicalRecord returns an object on a fresh instance, although
	 * setMedicalRecord(null) can still make it null.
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
	 * Backed by a primitive, so it reads false until set and can never be null.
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

	public boolean getIsInformedConsentSigned() {
		return isInformedConsentSigned;
	}

	public void setInformedConsentSigned(boolean isInformedConsentSigned) {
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

	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}
	
	public String getPmnCaseHistoryId() {
		return PmnCaseHistoryId;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment writes the field without needing this.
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

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	/**
	 * Reads a primitive, so it returns false, never null, unless setLmlNotification(true) has run.
	 */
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
	 * This is the only boolean accessor in the class with an is prefix. Like the others it reads a
	 * primitive, so the constructor's false matches the default.
	 */
	public boolean isFlagSuspendDocument() {
		return flagSuspendDocument;
	}

	public void setFlagSuspendDocument(boolean flagSuspendDocument) {
		this.flagSuspendDocument = flagSuspendDocument;
	}

	/**
	 * Unlike the primitive flags this one is a Boolean, so it returns null after
	 * setFlagReopen(null) or after deserializing a stream that lacks the field. Callers that unbox
	 * it must allow for that.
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

	/**
	 * Stores the total as a string, so no numeric check or conversion happens here.
	 */
	public void setTotalBilling(String totalBilling) {
		this.totalBilling = totalBilling;
	}
}
