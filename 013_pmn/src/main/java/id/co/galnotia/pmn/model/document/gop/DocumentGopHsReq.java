/*
 * Carries request data as a mutable bean. It holds string fields for provider, letter and
 * timestamp values, single nested objects for inpatient benefit, other benefit, cost summaries and
 * total cost, and lists of various-cost, surgery-cost and diagnose entries. Nothing is computed or
 * validated. Each setter stores the given reference and each getter hands back that same
 * reference, so callers share any list or nested object they pass in. Jackson's annotation on the
 * class marks it for JSON binding, which goes through the implicit no-argument constructor and
 * these accessors.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties
public class DocumentGopHsReq {

	/**
	 * Every field starts null because the class declares no initializers and no constructor, so a
	 * reader must handle a missing value for any of them.
	 */
	private String providerCode;
	private String letterStatus;
	/**
	 * Dates and the timestamp are kept as raw strings, and this class enforces no format on them.
	 */
	private String letterDate;
	private String letterNo;
	private String up;
	private DocumentGopHsBenefitInpatientReq benefitInpatientAndSurgery;
	/**
	 * The three lists may be null or empty, and this class neither tells those cases apart nor
	 * replaces a null with an empty list.
	 */
	private List<DocumentGopHsVariousCostReq> variousCost;
	private List<DocumentGopHsSurgeryCostReq> surgeryCost;
	private DocumentGopHsOtherBenefitReq otherBenefit;
	/**
	 * Held as a string rather than a number or nested object, so the value stays exactly as
	 * supplied and is not converted here.
	 */
	private String costNotGuarantee;
	private DocumentGopHsBenefitCostSummaryReq benefitCostSummary;
	private List<DocumentGopHsVariousDiagnoseReq> variousDiagnose;
	private DocumentGopHsSurgeryCostSummaryReq surgeryCostSummary;
	private String timestamp;
	private String staffMedicalHotline;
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
	 * Stores the caller's list itself rather than a copy, so later changes the caller makes to it
	 * show through getVariousCost. The other list setters behave the same way.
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

	public DocumentGopHsOtherBenefitReq getOtherBenefit() {
		return otherBenefit;
	}

	public void setOtherBenefit(DocumentGopHsOtherBenefitReq otherBenefit) {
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
