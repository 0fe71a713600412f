/*
 * Holds one case's data as a mutable, serializable bean that Jackson can build from JSON and write
 * back out. It carries flat strings and flags for admission, referral, accident, billing and
 * provider sign-off, plus nested objects and lists for patient, policy, diagnoses, surgery, plan
 * switches and documents. The no-arg constructor seeds a few defaults, and every other field keeps
 * its declared initializer or its Java default until a setter runs. Accessors only store and
 * return references. No method validates, converts or links one field to another, so callers must
 * keep related fields consistent themselves.
 */
package id.co.galnotia.pmn.model.pmncase;

import id.co.galnotia.pmn.model.integration.Pharmacy;
import id.co.galnotia.pmn.model.integration.Treatment;
import id.co.galnotia.pmn.model.policy.PolicyInquiryPCHC;
import id.co.galnotia.pmn.model.policy.PolicyInquirySwitchPlan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so payloads may carry
 * keys this class has no field for. Removing a field later therefore silently drops that key
 * rather than raising an error.
 */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class CaseInformation implements Serializable {
	/**
	 * Java deserialization does not run this class's constructor or field initializers. Fields
	 * missing from an older stream with this same version number come back null or false, not as
	 * the empty lists and defaults set here.
	 */
	private static final long serialVersionUID = 1L;

	private String caseId;

	/**
	 * Jackson and plain callers both go through this no-arg constructor, so these are the values a
	 * case has when the JSON omits the keys: status "1.1", apply date "-", the flags false, an
	 * empty medical record and an empty history. Assigning fields declared further down is legal
	 * because every field initializer runs before this body.
	 */
	public CaseInformation() {

		// Status is kept as text and never parsed in this class, so any value a caller later sets
		// replaces this default as is.
		this.caseStatus = "1.1";
		this.applyDate = "-";
		this.lmlNotification = false;
		// Starts non-null so a fresh case can be read through getMedicalRecord() without a null
		// check, until setMedicalRecord(null) or a JSON null replaces it.
		this.medicalRecord = new CaseInformationMedicalRecord();
		this.flagSuspendDocument = false;
		// flagReopen is a boxed Boolean, and this assignment is what keeps it from starting null.
		// The setter still accepts null.
		this.flagReopen = false;
		// Replaces the empty list the field initializer already made, since that initializer ran
		// first. Either way a new case starts with an empty, mutable history.
		this.caseHistory = new ArrayList<>();
	}

	/**
	 * Independent of caseId: each has its own accessors, and nothing here copies one into the
	 * other.
	 */
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Dates throughout this class are plain strings with no format check. Comparing or ordering
	 * them needs parsing by the caller.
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
	private String caseStatus;
	private Boolean flagReopen;
	private String billingInfoId;
	private String pmnCaseHistoryId;
	private boolean isStateIdSigned;
	private boolean isInformedConsentSigned;
	private String admissionDatePlan;
	private String prebookingDate;
	private String applyDate;
	private boolean lmlNotification;
	/**
	 * hnwi, lifeAssuredHnwi and policyHolderHnwi are three separate flags. None is computed from
	 * the others, so a caller that sets one must set the rest itself.
	 */
	private boolean hnwi;
	private boolean flagSuspendDocument;
	/**
	 * The amount is held as text with no parsing or rounding here, so arithmetic needs conversion
	 * by the caller, and null means it was never set. The same holds for physiotherapyCostSubmit
	 * and nonMedicBill.
	 */
	private String totalBilling;
	/**
	 * Collections start empty so callers can add to them at once. Their getters hand out the live
	 * list, so adding to a returned list changes this case. Setters store the caller's list by
	 * reference, and they store null as well.
	 */
	private List<CaseInformationCaseHistory> caseHistory = new ArrayList<>();
	/**
	 * switchPlan and tempSwitchPlan share an element type but are separate lists. Nothing in this
	 * class moves entries between them.
	 */
	private List<PolicyInquirySwitchPlan> switchPlan = new ArrayList<>();
	private List<PolicyInquiryPCHC> pchc = new ArrayList<>();
	/**
	 * informedConsent, the isInformedConsentSigned flag and the informConsentAcknowledged string
	 * are three independent fields. Setting one leaves the others unchanged.
	 */
	private CaseInformationInformedConsent informedConsent;

	public CaseInformationRoomInformation getRoomInformation() {
		return roomInformation;
	}

	public void setRoomInformation(CaseInformationRoomInformation roomInformation) {
		this.roomInformation = roomInformation;
	}

	/**
	 * Structured room data is kept apart from the flat unitName, className, roomNumber and ward
	 * strings, and this class never synchronises the two.
	 */
	private CaseInformationRoomInformation roomInformation;

	public CaseInformationTreatment getTreatment() {
		return treatment;
	}

	public void setTreatment(CaseInformationTreatment treatment) {
		this.treatment = treatment;
	}

	/**
	 * A single treatment object, distinct from the treatments list of integration Treatment
	 * entries further down.
	 */
	private CaseInformationTreatment treatment;

	/**
	 * The getter is named getIsStateIdSigned but the setter is setStateIdSigned. Jackson derives
	 * JSON property names from accessor names, so renaming either method changes the key it writes
	 * or reads.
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

	/**
	 * These nested objects start null, except medicalRecord, which the constructor fills. Check
	 * patient, tpa, policy, serviceType and indication for null before reading through them.
	 */
	private CaseInformationPatient patient;
	private CaseInformationTpa tpa;
	private CaseInformationMedicalRecord medicalRecord;
	private CaseInformationPolicy policy;
	private CaseCreateRequestServiceType serviceType;
	private String flag;
	private String previousDiagnosis;
	private String previousTreatmentDate;
	/**
	 * The case's own doctor fields are separate from the referral and reference doctor fields
	 * below, and none is copied into another.
	 */
	private String doctorName;
	private String doctorCode;
	private String medicalRecordNo;
	private String planName;
	private String planNameId;
	/**
	 * lifeAssuredFlag and policyHolderFlag are free-form strings, while the matching hnwi markers
	 * below are primitive booleans that default to false.
	 */
	private String lifeAssuredFlag;
	private String policyHolderFlag;

	private boolean lifeAssuredHnwi;
	private boolean policyHolderHnwi;

	private String agentFlag;
	private String exgratiaHistory;
	private String previousDischargeDate;
	/**
	 * physiotherapyFlag does not gate physiotherapyCostSubmit: either can be set without the
	 * other.
	 */
	private boolean physiotherapyFlag;
	private String physiotherapyCostSubmit;
	private String accidentDate;
	/**
	 * The accident flags are independent primitives defaulting to false. Nothing here makes
	 * driverFlag and passengerFlag exclude each other or requires trafficAccident for them.
	 */
	private boolean trafficAccident;
	private boolean driverFlag;
	private boolean passengerFlag;
	private boolean driverLicenseFlag;
	private CaseInformationIndication indication;
	/**
	 * nonMedicBillFlag and the nonMedicBill text are stored separately, with no check that the
	 * text is present when the flag is true.
	 */
	private boolean nonMedicBillFlag;
	private String nonMedicBill;
	private boolean eformSubmit;
	private boolean continueFromPrebooking;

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
	 * Same split naming as the state ID accessors: the getter carries the Is prefix and the setter
	 * does not, so Jackson binds each to a key derived from its own name.
	 */
	public boolean getIsInformedConsentSigned() {
		return isInformedConsentSigned;
	}

	public void setInformedConsentSigned(boolean isInformedConsentSigned) {
		this.isInformedConsentSigned = isInformedConsentSigned;
	}

	/**
	 * Previous and current diagnoses are two lists of the same element type, alongside the single
	 * previousDiagnosis string above. None of the three is derived from another.
	 */
	private List<CaseInformationDiagnose> previousDiagnoses = new ArrayList<>();
	private List<CaseInformationDiagnose> currentDiagnoses = new ArrayList<>();
	private List<CaseInformationSurgery> surgery = new ArrayList<>();
	private CaseInformationDocumentFlag documentFlag;
	private boolean apiFlag;
	private String specialtyId;
	private String referralTypeName;
	private String referralAdmissionTypeName;
	private String referralDoctorName;
	private String referralExternalDoctorName;
	/**
	 * The lower-case d in referencedoctorCode and referencedoctorName carries into the accessor
	 * names and so into the JSON property names. Changing the casing changes the keys.
	 */
	private String referencedoctorCode;
	private String referencedoctorName;
	private String referralNo;
	private String referralSource;
	private String referralDate;
	private String notes;
	private String localMrNo;
	private String transactionCode;
	private String unitName;
	private String className;
	private String roomNumber;
	private String ward;

	private String symptomDate;

	private List<PolicyInquirySwitchPlan> tempSwitchPlan = new ArrayList<>();
	/**
	 * treatments and pharmacies have no initializer, so unlike the other lists here they stay null
	 * until set. Iterate them only after a null check.
	 */
	private List<Treatment> treatments;
	private List<Pharmacy> pharmacies;
	/**
	 * The input and approval details are six separate strings. Their dates are not parsed, and no
	 * order between input and approval is checked.
	 */
	private String providerInputor;
	private String providerInputorDept;
	private String providerInputorDate;
	private String providerApproval;
	private String providerApprovalDept;
	private String providerApprovalDate;

	/**
	 * Starts null, and getDocument() returns it directly, so check it for null before reading any
	 * of its parts.
	 */
	private CaseInformationDocument document;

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
	 * Accepts any string, including null, which replaces the constructor's default. No transition
	 * between statuses is checked here.
	 */
	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}

	public String getPmnCaseHistoryId() {
		return pmnCaseHistoryId;
	}

	public void setPmnCaseHistoryId(String pmnCaseHistoryId) {
		this.pmnCaseHistoryId = pmnCaseHistoryId;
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
	 * Overwrites the constructor's "-". Passing null leaves the field null rather than restoring
	 * that default.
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

	/**
	 * Uses the get prefix on a primitive boolean. Jackson accepts both get and is for booleans, so
	 * the property name is still hnwi.
	 */
	public boolean getHnwi() {
		return hnwi;
	}

	public void setHnwi(boolean hnwi) {
		this.hnwi = hnwi;
	}

	public boolean isFlagSuspendDocument() {
		return flagSuspendDocument;
	}

	public void setFlagSuspendDocument(boolean flagSuspendDocument) {
		this.flagSuspendDocument = flagSuspendDocument;
	}

	/**
	 * Returns the boxed value, so a caller that unboxes it, as in if (getFlagReopen()), throws
	 * NullPointerException after setFlagReopen(null).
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
	 * Returns the live list the constructor created, so appending to it changes this case's
	 * history directly.
	 */
	public List<CaseInformationCaseHistory> getCaseHistory() {
		return caseHistory;
	}

	/**
	 * Replaces the list reference. Later changes the caller makes to its own list show up here,
	 * and passing null discards the constructor's empty list.
	 */
	public void setCaseHistory(List<CaseInformationCaseHistory> caseHistory) {
		this.caseHistory = caseHistory;
	}

	public List<PolicyInquirySwitchPlan> getSwitchPlan() {
		return switchPlan;
	}

	public void setSwitchPlan(List<PolicyInquirySwitchPlan> switchPlan) {
		this.switchPlan = switchPlan;
	}

	public CaseCreateRequestServiceType getServiceType() {
		return serviceType;
	}

	public void setServiceType(CaseCreateRequestServiceType serviceType) {
		this.serviceType = serviceType;
	}

	public String getLifeAssuredFlag() {
		return lifeAssuredFlag;
	}

	public void setLifeAssuredFlag(String lifeAssuredFlag) {
		this.lifeAssuredFlag = lifeAssuredFlag;
	}

	public String getPolicyHolderFlag() {
		return policyHolderFlag;
	}

	public void setPolicyHolderFlag(String policyHolderFlag) {
		this.policyHolderFlag = policyHolderFlag;
	}

	public boolean isLifeAssuredHnwi() {
		return lifeAssuredHnwi;
	}

	public void setLifeAssuredHnwi(boolean lifeAssuredHnwi) {
		this.lifeAssuredHnwi = lifeAssuredHnwi;
	}

	public boolean isPolicyHolderHnwi() {
		return policyHolderHnwi;
	}

	public void setPolicyHolderHnwi(boolean policyHolderHnwi) {
		this.policyHolderHnwi = policyHolderHnwi;
	}

	public String getAgentFlag() {
		return agentFlag;
	}

	public void setAgentFlag(String agentFlag) {
		this.agentFlag = agentFlag;
	}

	public String getExgratiaHistory() {
		return exgratiaHistory;
	}

	public void setExgratiaHistory(String exgratiaHistory) {
		this.exgratiaHistory = exgratiaHistory;
	}

	public String getPreviousDischargeDate() {
		return previousDischargeDate;
	}

	public void setPreviousDischargeDate(String previousDischargeDate) {
		this.previousDischargeDate = previousDischargeDate;
	}

	public boolean isPhysiotherapyFlag() {
		return physiotherapyFlag;
	}

	public void setPhysiotherapyFlag(boolean physiotherapyFlag) {
		this.physiotherapyFlag = physiotherapyFlag;
	}

	public String getPhysiotherapyCostSubmit() {
		return physiotherapyCostSubmit;
	}

	public void setPhysiotherapyCostSubmit(String physiotherapyCostSubmit) {
		this.physiotherapyCostSubmit = physiotherapyCostSubmit;
	}

	public String getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(String accidentDate) {
		this.accidentDate = accidentDate;
	}

	public boolean isTrafficAccident() {
		return trafficAccident;
	}

	public void setTrafficAccident(boolean trafficAccident) {
		this.trafficAccident = trafficAccident;
	}

	public boolean isDriverFlag() {
		return driverFlag;
	}

	public void setDriverFlag(boolean driverFlag) {
		this.driverFlag = driverFlag;
	}

	public boolean isPassengerFlag() {
		return passengerFlag;
	}

	public void setPassengerFlag(boolean passengerFlag) {
		this.passengerFlag = passengerFlag;
	}

	public boolean isDriverLicenseFlag() {
		return driverLicenseFlag;
	}

	public void setDriverLicenseFlag(boolean driverLicenseFlag) {
		this.driverLicenseFlag = driverLicenseFlag;
	}

	public CaseInformationIndication getIndication() {
		return indication;
	}

	public void setIndication(CaseInformationIndication indication) {
		this.indication = indication;
	}

	public List<CaseInformationDiagnose> getPreviousDiagnoses() {
		return previousDiagnoses;
	}

	public void setPreviousDiagnoses(List<CaseInformationDiagnose> previousDiagnoses) {
		this.previousDiagnoses = previousDiagnoses;
	}

	public List<CaseInformationDiagnose> getCurrentDiagnoses() {
		return currentDiagnoses;
	}

	public void setCurrentDiagnoses(List<CaseInformationDiagnose> currentDiagnoses) {
		this.currentDiagnoses = currentDiagnoses;
	}

	public List<CaseInformationSurgery> getSurgery() {
		return surgery;
	}

	public void setSurgery(List<CaseInformationSurgery> surgery) {
		this.surgery = surgery;
	}

	public CaseInformationDocumentFlag getDocumentFlag() {
		return documentFlag;
	}

	public void setDocumentFlag(CaseInformationDocumentFlag documentFlag) {
		this.documentFlag = documentFlag;
	}

	public boolean isNonMedicBillFlag() {
		return nonMedicBillFlag;
	}

	public void setNonMedicBillFlag(boolean nonMedicBillFlag) {
		this.nonMedicBillFlag = nonMedicBillFlag;
	}

	public String getNonMedicBill() {
		return nonMedicBill;
	}

	public void setNonMedicBill(String nonMedicBill) {
		this.nonMedicBill = nonMedicBill;
	}

	public boolean isEformSubmit() {
		return eformSubmit;
	}

	public void setEformSubmit(boolean eformSubmit) {
		this.eformSubmit = eformSubmit;
	}

	public boolean isContinueFromPrebooking() {
		return continueFromPrebooking;
	}

	public void setContinueFromPrebooking(boolean continueFromPrebooking) {
		this.continueFromPrebooking = continueFromPrebooking;
	}

	public boolean isApiFlag() {
		return apiFlag;
	}

	public void setApiFlag(boolean apiFlag) {
		this.apiFlag = apiFlag;
	}

	public String getSpecialtyId() {
		return specialtyId;
	}

	public void setSpecialtyId(String specialtyId) {
		this.specialtyId = specialtyId;
	}

	public String getReferralTypeName() {
		return referralTypeName;
	}

	public void setReferralTypeName(String referralTypeName) {
		this.referralTypeName = referralTypeName;
	}

	public String getReferralAdmissionTypeName() {
		return referralAdmissionTypeName;
	}

	public void setReferralAdmissionTypeName(String referralAdmissionTypeName) {
		this.referralAdmissionTypeName = referralAdmissionTypeName;
	}

	public String getReferralDoctorName() {
		return referralDoctorName;
	}

	public void setReferralDoctorName(String referralDoctorName) {
		this.referralDoctorName = referralDoctorName;
	}

	public String getReferralExternalDoctorName() {
		return referralExternalDoctorName;
	}

	public void setReferralExternalDoctorName(String referralExternalDoctorName) {
		this.referralExternalDoctorName = referralExternalDoctorName;
	}

	public String getReferencedoctorCode() {
		return referencedoctorCode;
	}

	public void setReferencedoctorCode(String referencedoctorCode) {
		this.referencedoctorCode = referencedoctorCode;
	}

	public String getReferencedoctorName() {
		return referencedoctorName;
	}

	public void setReferencedoctorName(String referencedoctorName) {
		this.referencedoctorName = referencedoctorName;
	}

	public String getReferralNo() {
		return referralNo;
	}

	public void setReferralNo(String referralNo) {
		this.referralNo = referralNo;
	}

	public String getReferralSource() {
		return referralSource;
	}

	public void setReferralSource(String referralSource) {
		this.referralSource = referralSource;
	}

	public String getReferralDate() {
		return referralDate;
	}

	public void setReferralDate(String referralDate) {
		this.referralDate = referralDate;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getLocalMrNo() {
		return localMrNo;
	}

	public void setLocalMrNo(String localMrNo) {
		this.localMrNo = localMrNo;
	}

	public String getTransactionCode() {
		return transactionCode;
	}

	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public String getWard() {
		return ward;
	}

	public void setWard(String ward) {
		this.ward = ward;
	}

	/**
	 * Returns the live list. It is separate from getSwitchPlan(), so edits here do not reach
	 * switchPlan.
	 */
	public List<PolicyInquirySwitchPlan> getTempSwitchPlan() {
		return tempSwitchPlan;
	}

	public void setTempSwitchPlan(List<PolicyInquirySwitchPlan> tempSwitchPlan) {
		this.tempSwitchPlan = tempSwitchPlan;
	}

	public List<Treatment> getTreatments() {
		return treatments;
	}

	public void setTreatments(List<Treatment> treatments) {
		this.treatments = treatments;
	}

	public List<Pharmacy> getPharmacies() {
		return pharmacies;
	}

	public void setPharmacies(List<Pharmacy> pharmacies) {
		this.pharmacies = pharmacies;
	}

	public String getProviderInputor() {
		return providerInputor;
	}

	public void setProviderInputor(String providerInputor) {
		this.providerInputor = providerInputor;
	}

	public String getProviderInputorDept() {
		return providerInputorDept;
	}

	public void setProviderInputorDept(String providerInputorDept) {
		this.providerInputorDept = providerInputorDept;
	}

	public String getProviderInputorDate() {
		return providerInputorDate;
	}

	public void setProviderInputorDate(String providerInputorDate) {
		this.providerInputorDate = providerInputorDate;
	}

	public String getProviderApproval() {
		return providerApproval;
	}

	public void setProviderApproval(String providerApproval) {
		this.providerApproval = providerApproval;
	}

	public String getProviderApprovalDept() {
		return providerApprovalDept;
	}

	public void setProviderApprovalDept(String providerApprovalDept) {
		this.providerApprovalDept = providerApprovalDept;
	}

	public String getProviderApprovalDate() {
		return providerApprovalDate;
	}

	public void setProviderApprovalDate(String providerApprovalDate) {
		this.providerApprovalDate = providerApprovalDate;
	}

	public String getSymptomDate() {
		return symptomDate;
	}

	public void setSymptomDate(String symptomDate) {
		this.symptomDate = symptomDate;
	}

	/**
	 * Returns the live list, which starts empty and becomes null only if a caller or the JSON sets
	 * it so.
	 */
	public List<PolicyInquiryPCHC> getPchc() {
		return pchc;
	}

	public void setPchc(List<PolicyInquiryPCHC> pchc) {
		this.pchc = pchc;
	}

	/**
	 * A string flag paired with a reason object. The reason is neither cleared nor required when
	 * the flag changes.
	 */
	private String replacementFlag;
	private CaseCreateRequestReasonReplacement reasonReplacementIP;

	public String getReplacementFlag() {
		return replacementFlag;
	}

	public void setReplacementFlag(String replacementFlag) {
		this.replacementFlag = replacementFlag;
	}

	/**
	 * Null until set. Jackson lowercases only the leading letter of the name after get, so the
	 * property name keeps its upper-case IP suffix.
	 */
	public CaseCreateRequestReasonReplacement getReasonReplacementIP() {
		return reasonReplacementIP;
	}

	/**
	 * Stores the reference given, so later changes to that object are seen through this case.
	 */
	public void setReasonReplacementIP(CaseCreateRequestReasonReplacement reasonReplacementIP) {
		this.reasonReplacementIP = reasonReplacementIP;
	}
}
