/*
 * Carries the data used to generate a document: provider header details, patient and treatment
 * sections, a set of cost sections and sign-off names. All are mutable fields with plain accessors
 * and no other logic. Most header and sign-off strings default to a single space and most nested
 * sections are built eagerly, so a fresh request is already filled with placeholder values. Nine
 * nested fields start as null and must be set before use: the before, after and outside other-cost
 * sections and the six ICD and summary arrays. Getters return the stored objects themselves, so
 * changes made through them alter this request.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import id.co.galnotia.pmn.model.document.DocumentTreatmentInformation;

@JsonIgnoreProperties
public class DocumentGopHsGenerateReq {

	/**
	 * Defaults to a single space rather than an empty string, as do the other provider strings,
	 * costNotGuarantee and the three sign-off names. Each getter therefore returns " " until a
	 * setter replaces the value.
	 */
	private String toProviderName = " ";
	
	private String providerAddress = " ";

	private String providerPhone = " ";

	private String providerEmail = " ";

	private String providerDate = " ";

	private String providerLetterNo = " ";

	private String providerTime = " ";

	/**
	 * Built eagerly so callers can fill the patient section through the getter without creating it
	 * first.
	 */
	private DocumentGopPatientInformation patientIdentity = new DocumentGopPatientInformation();

	/**
	 * A new DocumentTreatmentInformation brings its own defaults: empty strings for most text and
	 * fresh medicalRecord, room and roomLevel objects.
	 */
	private DocumentTreatmentInformation treatmentInformation = new DocumentTreatmentInformation();

	private String costNotGuarantee = " ";

	/**
	 * Every section from roomAccommodation through otherCost is created up front. Each of their
	 * getters returns a non-null object until a setter stores null.
	 */
	private DocumentGopRoomAccommodation roomAccommodation = new DocumentGopRoomAccommodation();

	private DocumentGopHsIntensiveUnitCost intensiveUnitCost = new DocumentGopHsIntensiveUnitCost();

	private DocumentGopHsVisitCost visitCost = new DocumentGopHsVisitCost();

	/**
	 * visitCost2 and specialistVisitFee2 have their own types, separate from visitCost and
	 * specialistVisitFee, so the compiler rejects assigning one of a pair to the other.
	 */
	private DocumentGopHsVisitCost2 visitCost2 = new DocumentGopHsVisitCost2();

	private DocumentGopHsSpecialistVisitFee specialistVisitFee = new DocumentGopHsSpecialistVisitFee();

	private DocumentGopHsSpecialistVisitFee2 specialistVisitFee2 = new DocumentGopHsSpecialistVisitFee2();

	private DocumentGopHsVariousArr variousCostArr = new DocumentGopHsVariousArr();
	
	private DocumentGopHsSurgeryCostArr surgeryCostArr = new DocumentGopHsSurgeryCostArr();

	private DocumentGopHsCompanionFeeUnder companionFeeUnder = new DocumentGopHsCompanionFeeUnder();

	private DocumentGopHsPhysiotherapy physiotherapy = new DocumentGopHsPhysiotherapy();

	private DocumentGopHsOutpatientAccident outpatientAccident = new DocumentGopHsOutpatientAccident();
	
	private DocumentGopHsAmbulanceCost ambulanceCost = new DocumentGopHsAmbulanceCost();
	
	private DocumentGopHsDialysisFee dialysisFee = new DocumentGopHsDialysisFee();

	private DocumentGopHsCancerTreatmentCost cancerTreatmentCost =  new DocumentGopHsCancerTreatmentCost();
	
	private DocumentGopHsOtherCost otherCost = new DocumentGopHsOtherCost();
	
	/**
	 * Unlike the sections above, this field and the eight that follow have no initializer and stay
	 * null until set. Code that reads them must check for null first.
	 */
	private DocumentGopHsOtherCostBefore otherCostBefore;
	
	private DocumentGopHsOtherCostAfter otherCostAfter;
	
	private DocumentGopHsOtherCostOutside otherCostOutside;
	private DocumentGopHsAmbulanceCostIcdArr ambulanceCostICDArr;
	private DocumentGopHsOtherCostBeforeIcdArr otherCostBeforeICDArr;
	private DocumentGopHsOtherCostAfterIcdArr otherCostAfterICDArr;
	/**
	 * These three summary arrays for ambulance, before and after costs are distinct from
	 * summaryVariousCostArr, which is built eagerly further down.
	 */
	private DocumentGopHsSummaryVariousCostAmbulanceArr summaryVariousCostAmbulanceArr;
	private DocumentGopHsSummaryVariousCostBeforeArr summaryVariousCostBeforeArr;
	private DocumentGopHsSummaryVariousCostAfterArr summaryVariousCostAfterArr;

	/**
	 * totalCost and summaryVariousCostArr go back to eager construction, so they are non-null on a
	 * new request even though the arrays just above are not.
	 */
	private DocumentGopHsTotalCost totalCost = new DocumentGopHsTotalCost();
	
	private DocumentGopHsSummaryVariousCostArr summaryVariousCostArr = new DocumentGopHsSummaryVariousCostArr(); 
	
	private String hospitalizationStaff = " ";
	
	private String patient = " ";
	
	private String medicalAdvisor  = " ";

	public String getToProviderName() {
		return toProviderName;
	}

	public void setToProviderName(String toProviderName) {
		this.toProviderName = toProviderName;
	}

	public String getProviderAddress() {
		return providerAddress;
	}

	public void setProviderAddress(String providerAddress) {
		this.providerAddress = providerAddress;
	}

	public String getProviderPhone() {
		return providerPhone;
	}

	public void setProviderPhone(String providerPhone) {
		this.providerPhone = providerPhone;
	}

	public String getProviderEmail() {
		return providerEmail;
	}

	public void setProviderEmail(String providerEmail) {
		this.providerEmail = providerEmail;
	}

	public String getProviderDate() {
		return providerDate;
	}

	public void setProviderDate(String providerDate) {
		this.providerDate = providerDate;
	}

	public String getProviderLetterNo() {
		return providerLetterNo;
	}

	public void setProviderLetterNo(String providerLetterNo) {
		this.providerLetterNo = providerLetterNo;
	}

	public String getProviderTime() {
		return providerTime;
	}

	public void setProviderTime(String providerTime) {
		this.providerTime = providerTime;
	}

	/**
	 * Returns the live patient object. Setting fields on it changes this request without calling
	 * the setter.
	 */
	public DocumentGopPatientInformation getPatientIdentity() {
		return patientIdentity;
	}

	public void setPatientIdentity(DocumentGopPatientInformation patientIdentity) {
		this.patientIdentity = patientIdentity;
	}

	/**
	 * Returns the shared instance, so edits to its fields appear in this request. Passing null to
	 * the setter makes this getter return null.
	 */
	public DocumentTreatmentInformation getTreatmentInformation() {
		return treatmentInformation;
	}

	public void setTreatmentInformation(DocumentTreatmentInformation treatmentInformation) {
		this.treatmentInformation = treatmentInformation;
	}

	public String getCostNotGuarantee() {
		return costNotGuarantee;
	}

	public void setCostNotGuarantee(String costNotGuarantee) {
		this.costNotGuarantee = costNotGuarantee;
	}

	public DocumentGopRoomAccommodation getRoomAccommodation() {
		return roomAccommodation;
	}

	public void setRoomAccommodation(DocumentGopRoomAccommodation roomAccommodation) {
		this.roomAccommodation = roomAccommodation;
	}

	public DocumentGopHsIntensiveUnitCost getIntensiveUnitCost() {
		return intensiveUnitCost;
	}

	public void setIntensiveUnitCost(DocumentGopHsIntensiveUnitCost intensiveUnitCost) {
		this.intensiveUnitCost = intensiveUnitCost;
	}

	public DocumentGopHsVisitCost getVisitCost() {
		return visitCost;
	}

	public void setVisitCost(DocumentGopHsVisitCost visitCost) {
		this.visitCost = visitCost;
	}

	public DocumentGopHsVisitCost2 getVisitCost2() {
		return visitCost2;
	}

	public void setVisitCost2(DocumentGopHsVisitCost2 visitCost2) {
		this.visitCost2 = visitCost2;
	}

	public DocumentGopHsSpecialistVisitFee getSpecialistVisitFee() {
		return specialistVisitFee;
	}

	public void setSpecialistVisitFee(DocumentGopHsSpecialistVisitFee specialistVisitFee) {
		this.specialistVisitFee = specialistVisitFee;
	}

	public DocumentGopHsSpecialistVisitFee2 getSpecialistVisitFee2() {
		return specialistVisitFee2;
	}

	public void setSpecialistVisitFee2(DocumentGopHsSpecialistVisitFee2 specialistVisitFee2) {
		this.specialistVisitFee2 = specialistVisitFee2;
	}

	/**
	 * The field's type is DocumentGopHsVariousArr, but the accessor names use variousCostArr. A
	 * bean-based mapper therefore sees the property as variousCostArr.
	 */
	public DocumentGopHsVariousArr getVariousCostArr() {
		return variousCostArr;
	}

	public void setVariousCostArr(DocumentGopHsVariousArr variousCostArr) {
		this.variousCostArr = variousCostArr;
	}

	public DocumentGopHsSurgeryCostArr getSurgeryCostArr() {
		return surgeryCostArr;
	}

	public void setSurgeryCostArr(DocumentGopHsSurgeryCostArr surgeryCostArr) {
		this.surgeryCostArr = surgeryCostArr;
	}

	public DocumentGopHsCompanionFeeUnder getCompanionFeeUnder() {
		return companionFeeUnder;
	}

	public void setCompanionFeeUnder(DocumentGopHsCompanionFeeUnder companionFeeUnder) {
		this.companionFeeUnder = companionFeeUnder;
	}

	public DocumentGopHsPhysiotherapy getPhysiotherapy() {
		return physiotherapy;
	}

	public void setPhysiotherapy(DocumentGopHsPhysiotherapy physiotherapy) {
		this.physiotherapy = physiotherapy;
	}

	public DocumentGopHsOutpatientAccident getOutpatientAccident() {
		return outpatientAccident;
	}

	public void setOutpatientAccident(DocumentGopHsOutpatientAccident outpatientAccident) {
		this.outpatientAccident = outpatientAccident;
	}

	public DocumentGopHsAmbulanceCost getAmbulanceCost() {
		return ambulanceCost;
	}

	public void setAmbulanceCost(DocumentGopHsAmbulanceCost ambulanceCost) {
		this.ambulanceCost = ambulanceCost;
	}

	public DocumentGopHsDialysisFee getDialysisFee() {
		return dialysisFee;
	}

	public void setDialysisFee(DocumentGopHsDialysisFee dialysisFee) {
		this.dialysisFee = dialysisFee;
	}

	public DocumentGopHsCancerTreatmentCost getCancerTreatmentCost() {
		return cancerTreatmentCost;
	}

	public void setCancerTreatmentCost(DocumentGopHsCancerTreatmentCost cancerTreatmentCost) {
		this.cancerTreatmentCost = cancerTreatmentCost;
	}

	public DocumentGopHsOtherCost getOtherCost() {
		return otherCost;
	}

	public void setOtherCost(DocumentGopHsOtherCost otherCost) {
		this.otherCost = otherCost;
	}

	/**
	 * Returns null on a new request because the field has no initializer. Set it before reading
	 * nested values.
	 */
	public DocumentGopHsOtherCostBefore getOtherCostBefore() {
		return otherCostBefore;
	}

	public void setOtherCostBefore(DocumentGopHsOtherCostBefore otherCostBefore) {
		this.otherCostBefore = otherCostBefore;
	}

	public DocumentGopHsOtherCostAfter getOtherCostAfter() {
		return otherCostAfter;
	}

	public void setOtherCostAfter(DocumentGopHsOtherCostAfter otherCostAfter) {
		this.otherCostAfter = otherCostAfter;
	}

	/**
	 * otherCostOutside follows the same null-until-set rule as otherCostBefore and otherCostAfter.
	 */
	public DocumentGopHsOtherCostOutside getOtherCostOutside() {
		return otherCostOutside;
	}

	public void setOtherCostOutside(DocumentGopHsOtherCostOutside otherCostOutside) {
		this.otherCostOutside = otherCostOutside;
	}

	/**
	 * Never null on a new request, since totalCost is built eagerly. It becomes null only if a
	 * caller stores null through the setter.
	 */
	public DocumentGopHsTotalCost getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(DocumentGopHsTotalCost totalCost) {
		this.totalCost = totalCost;
	}

	public DocumentGopHsSummaryVariousCostArr getSummaryVariousCostArr() {
		return summaryVariousCostArr;
	}

	public void setSummaryVariousCostArr(DocumentGopHsSummaryVariousCostArr summaryVariousCostArr) {
		this.summaryVariousCostArr = summaryVariousCostArr;
	}

	/**
	 * hospitalizationStaff, patient and medicalAdvisor are plain strings that start as a single
	 * space. patient is separate from the patientIdentity object.
	 */
	public String getHospitalizationStaff() {
		return hospitalizationStaff;
	}

	public void setHospitalizationStaff(String hospitalizationStaff) {
		this.hospitalizationStaff = hospitalizationStaff;
	}

	public String getPatient() {
		return patient;
	}

	public void setPatient(String patient) {
		this.patient = patient;
	}

	public String getMedicalAdvisor() {
		return medicalAdvisor;
	}

	public void setMedicalAdvisor(String medicalAdvisor) {
		this.medicalAdvisor = medicalAdvisor;
	}

	/**
	 * These six accessor pairs cover the ICD and summary arrays. All six fields start as null and
	 * stay null until their setters are called.
	 */
	public DocumentGopHsAmbulanceCostIcdArr getAmbulanceCostICDArr() {
		return ambulanceCostICDArr;
	}

	public void setAmbulanceCostICDArr(DocumentGopHsAmbulanceCostIcdArr ambulanceCostICDArr) {
		this.ambulanceCostICDArr = ambulanceCostICDArr;
	}

	public DocumentGopHsOtherCostBeforeIcdArr getOtherCostBeforeICDArr() {
		return otherCostBeforeICDArr;
	}

	public void setOtherCostBeforeICDArr(DocumentGopHsOtherCostBeforeIcdArr otherCostBeforeICDArr) {
		this.otherCostBeforeICDArr = otherCostBeforeICDArr;
	}

	public DocumentGopHsOtherCostAfterIcdArr getOtherCostAfterICDArr() {
		return otherCostAfterICDArr;
	}

	public void setOtherCostAfterICDArr(DocumentGopHsOtherCostAfterIcdArr otherCostAfterICDArr) {
		this.otherCostAfterICDArr = otherCostAfterICDArr;
	}

	public DocumentGopHsSummaryVariousCostAmbulanceArr getSummaryVariousCostAmbulanceArr() {
		return summaryVariousCostAmbulanceArr;
	}

	public void setSummaryVariousCostAmbulanceArr(DocumentGopHsSummaryVariousCostAmbulanceArr summaryVariousCostAmbulanceArr) {
		this.summaryVariousCostAmbulanceArr = summaryVariousCostAmbulanceArr;
	}

	public DocumentGopHsSummaryVariousCostBeforeArr getSummaryVariousCostBeforeArr() {
		return summaryVariousCostBeforeArr;
	}

	public void setSummaryVariousCostBeforeArr(DocumentGopHsSummaryVariousCostBeforeArr summaryVariousCostBeforeArr) {
		this.summaryVariousCostBeforeArr = summaryVariousCostBeforeArr;
	}

	public DocumentGopHsSummaryVariousCostAfterArr getSummaryVariousCostAfterArr() {
		return summaryVariousCostAfterArr;
	}

	public void setSummaryVariousCostAfterArr(DocumentGopHsSummaryVariousCostAfterArr summaryVariousCostAfterArr) {
		this.summaryVariousCostAfterArr = summaryVariousCostAfterArr;
	}

}
