/*
 * Holds an inpatient request as plain fields: letter identifiers, benefit and cost sections, lists
 * of cost and diagnose entries, summaries, a timestamp and a total. Unlike
 * DocumentGopHsGenerateReq, no field here has an initializer, so every getter returns null until
 * its setter runs.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsInpatientReq {

	/**
	 * providerCode, letterStatus, letterDate and letterNo are stored as raw strings. Nothing here
	 * parses or checks the date or status.
	 */
	private String providerCode;

	private String letterStatus;

	private String letterDate;

	private String letterNo;

	private String up;

	private DocumentGopHsBenefitInpatientReq benefitInpatientAndSurgery;
	
	/**
	 * The lists are stored by reference. setVariousCost keeps the caller's list and getVariousCost
	 * hands the same list back, so adding to it alters this request.
	 */
	private List<DocumentGopHsVariousCostReq> variousCost;
	
	private List<DocumentGopHsSurgeryCostReq> surgeryCost;
	
	private DocumentGopHsInpatientOtherBenefitReq otherBenefit;
	
	/**
	 * Unlike costNotGuarantee in DocumentGopHsGenerateReq, this one has no single-space default
	 * and starts as null.
	 */
	private String costNotGuarantee;
	
	private DocumentGopHsBenefitCostSummaryReq benefitCostSummary;
	
	/**
	 * Like the two cost lists, variousDiagnose is null rather than empty when never set, so check
	 * for null before iterating.
	 */
	private List<DocumentGopHsVariousDiagnoseReq> variousDiagnose;
	
	private DocumentGopHsSurgeryCostSummaryReq surgeryCostSummary;
	
	/**
	 * The timestamp is kept as a String in whatever format the caller supplies.
	 */
	private String timestamp;
	
	private String staffMedicalHotline;
	
	/**
	 * DocumentGopHsTotalCostReq is a different type from the DocumentGopHsTotalCost used in
	 * DocumentGopHsGenerateReq, so one cannot be assigned to the other.
	 */
	private DocumentGopHsTotalCostReq totalCost;

	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	public String getLetterStatus() {
		return letterStatus;
	}

	public void setLetterStatus(String letterStatus) {
		this.letterStatus = letterStatus;
	}

	public String getLetterDate() {
		return letterDate;
	}

	public void setLetterDate(String letterDate) {
		this.letterDate = letterDate;
	}

	public String getLetterNo() {
		return letterNo;
	}

	public void setLetterNo(String letterNo) {
		this.letterNo = letterNo;
	}

	public String getUp() {
		return up;
	}

	public void setUp(String up) {
		this.up = up;
	}

	public DocumentGopHsBenefitInpatientReq getBenefitInpatientAndSurgery() {
		return benefitInpatientAndSurgery;
	}

	public void setBenefitInpatientAndSurgery(DocumentGopHsBenefitInpatientReq benefitInpatientAndSurgery) {
		this.benefitInpatientAndSurgery = benefitInpatientAndSurgery;
	}

	public List<DocumentGopHsVariousCostReq> getVariousCost() {
		return variousCost;
	}

	/**
	 * Stores the given list without copying it. A null argument makes getVariousCost return null.
	 */
	public void setVariousCost(List<DocumentGopHsVariousCostReq> variousCost) {
		this.variousCost = variousCost;
	}

	public List<DocumentGopHsSurgeryCostReq> getSurgeryCost() {
		return surgeryCost;
	}

	public void setSurgeryCost(List<DocumentGopHsSurgeryCostReq> surgeryCost) {
		this.surgeryCost = surgeryCost;
	}

	public DocumentGopHsInpatientOtherBenefitReq getOtherBenefit() {
		return otherBenefit;
	}

	public void setOtherBenefit(DocumentGopHsInpatientOtherBenefitReq otherBenefit) {
		this.otherBenefit = otherBenefit;
	}

	public String getCostNotGuarantee() {
		return costNotGuarantee;
	}

	public void setCostNotGuarantee(String costNotGuarantee) {
		this.costNotGuarantee = costNotGuarantee;
	}

	public List<DocumentGopHsVariousDiagnoseReq> getVariousDiagnose() {
		return variousDiagnose;
	}

	public void setVariousDiagnose(List<DocumentGopHsVariousDiagnoseReq> variousDiagnose) {
		this.variousDiagnose = variousDiagnose;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public DocumentGopHsBenefitCostSummaryReq getBenefitCostSummary() {
		return benefitCostSummary;
	}

	public void setBenefitCostSummary(DocumentGopHsBenefitCostSummaryReq benefitCostSummary) {
		this.benefitCostSummary = benefitCostSummary;
	}

	public DocumentGopHsSurgeryCostSummaryReq getSurgeryCostSummary() {
		return surgeryCostSummary;
	}

	public void setSurgeryCostSummary(DocumentGopHsSurgeryCostSummaryReq surgeryCostSummary) {
		this.surgeryCostSummary = surgeryCostSummary;
	}

	public String getStaffMedicalHotline() {
		return staffMedicalHotline;
	}

	public void setStaffMedicalHotline(String staffMedicalHotline) {
		this.staffMedicalHotline = staffMedicalHotline;
	}

	public DocumentGopHsTotalCostReq getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(DocumentGopHsTotalCostReq totalCost) {
		this.totalCost = totalCost;
	}

}
