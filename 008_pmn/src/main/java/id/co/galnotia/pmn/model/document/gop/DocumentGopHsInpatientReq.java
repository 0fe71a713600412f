/*
 * Carries one inpatient guarantee-of-payment request: letter and provider details as strings,
 * benefit and cost sections as nested objects, and repeated cost and diagnosis entries as lists.
 * It is a plain bean read and written through its get/set pairs, so JSON keys follow the property
 * names. The otherBenefit property nests a DocumentGopHsInpatientOtherBenefitReq, which holds the
 * per-benefit sections. Nothing here computes or checks values, every field starts null, and
 * totals and summaries are only what the caller stores.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * This annotation lists no property names and leaves ignoreUnknown false, so it ignores nothing by
 * itself, and unknown keys are handled according to the mapper's configuration.
 */
@JsonIgnoreProperties
public class DocumentGopHsInpatientReq {
    private String providerCode;
    private String letterStatus;
    /**
     * The dates are plain strings, and no format is parsed or checked in this class, so letterDate
     * and dischargeDate hold whatever text was stored.
     */
    private String letterDate;
    private String letterNo;
    private String doctorName;
    private String up;
    private String dischargeDate;
    /**
     * The flag is kept as a string, not a boolean, so any text can be stored, and this class gives
     * no meaning to particular values.
     */
    private String calculationFlag;
    private DocumentGopHsBenefitInpatientReq benefitInpatientAndSurgery;
    /**
     * The list fields are stored and returned by reference, with no copy and no empty default, so
     * a getter returns null when the list was never set, and a caller adding to a returned list
     * changes this request.
     */
    private List<DocumentGopHsVariousCostReq> variousCost;
    private List<DocumentGopHsSurgeryCostReq> surgeryCost;
    /**
     * These ICD lists for ambulance, before-inpatient and after-inpatient costs sit beside the
     * single-object sections of similar names inside otherBenefit; they are separate fields, and
     * nothing here keeps them consistent.
     */
    private List<DocumentGopHsAmbulanceCostIcdReq> ambulanceCostIcd;
    private List<DocumentGopHsCostBeforeInpatientIcdReq> costBeforeInpatientIcd;
    private List<DocumentGopHsCostAfterInpatientIcdReq> costAfterInpatientIcd;
    private DocumentGopHsInpatientOtherBenefitReq otherBenefit;
    private String costNotGuarantee;
    private DocumentGopHsBenefitCostSummaryReq benefitCostSummary;
    /**
     * All four diagnosis lists share the DocumentGopHsVariousDiagnoseReq type, so only the
     * property name separates the various, ambulance, before-inpatient and after-inpatient
     * diagnoses.
     */
    private List<DocumentGopHsVariousDiagnoseReq> variousDiagnose;
    private List<DocumentGopHsVariousDiagnoseReq> ambulanceDiagnose;
    private List<DocumentGopHsVariousDiagnoseReq> costBeforeInpatientDiagnose;
    private List<DocumentGopHsVariousDiagnoseReq> costAfterInpatientDiagnose;
    private DocumentGopHsSurgeryCostSummaryReq surgeryCostSummary;
    /**
     * Like the dates, the timestamp is a string that is neither generated nor parsed here, and it
     * stays null unless it is set.
     */
    private String timestamp;
    private String staffMedicalHotline;
    /**
     * This top-level total and the totalCost inside otherBenefit are two independent fields of the
     * same type; setting one does not touch the other.
     */
    private DocumentGopHsTotalCostReq totalCost;

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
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

    public String getLetterStatus() {
        return letterStatus;
    }

    public void setLetterStatus(String letterStatus) {
        this.letterStatus = letterStatus;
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

    public void setVariousCost(List<DocumentGopHsVariousCostReq> variousCost) {
        this.variousCost = variousCost;
    }

    public List<DocumentGopHsSurgeryCostReq> getSurgeryCost() {
        return surgeryCost;
    }

    public void setSurgeryCost(List<DocumentGopHsSurgeryCostReq> surgeryCost) {
        this.surgeryCost = surgeryCost;
    }

    /**
     * This getter returns the nested other-benefit object itself, or null if it was never set, so
     * reaching a section such as getOtherBenefit().getNurseFee() needs a null check first.
     */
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

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public List<DocumentGopHsAmbulanceCostIcdReq> getAmbulanceCostIcd() {
        return ambulanceCostIcd;
    }

    public void setAmbulanceCostIcd(List<DocumentGopHsAmbulanceCostIcdReq> ambulanceCostIcd) {
        this.ambulanceCostIcd = ambulanceCostIcd;
    }

    public List<DocumentGopHsCostBeforeInpatientIcdReq> getCostBeforeInpatientIcd() {
        return costBeforeInpatientIcd;
    }

    public void setCostBeforeInpatientIcd(List<DocumentGopHsCostBeforeInpatientIcdReq> costBeforeInpatientIcd) {
        this.costBeforeInpatientIcd = costBeforeInpatientIcd;
    }

    public List<DocumentGopHsCostAfterInpatientIcdReq> getCostAfterInpatientIcd() {
        return costAfterInpatientIcd;
    }

    public void setCostAfterInpatientIcd(List<DocumentGopHsCostAfterInpatientIcdReq> costAfterInpatientIcd) {
        this.costAfterInpatientIcd = costAfterInpatientIcd;
    }

    public List<DocumentGopHsVariousDiagnoseReq> getAmbulanceDiagnose() {
        return ambulanceDiagnose;
    }

    public void setAmbulanceDiagnose(List<DocumentGopHsVariousDiagnoseReq> ambulanceDiagnose) {
        this.ambulanceDiagnose = ambulanceDiagnose;
    }

    public List<DocumentGopHsVariousDiagnoseReq> getCostBeforeInpatientDiagnose() {
        return costBeforeInpatientDiagnose;
    }

    public void setCostBeforeInpatientDiagnose(List<DocumentGopHsVariousDiagnoseReq> costBeforeInpatientDiagnose) {
        this.costBeforeInpatientDiagnose = costBeforeInpatientDiagnose;
    }

    public List<DocumentGopHsVariousDiagnoseReq> getCostAfterInpatientDiagnose() {
        return costAfterInpatientDiagnose;
    }

    public void setCostAfterInpatientDiagnose(List<DocumentGopHsVariousDiagnoseReq> costAfterInpatientDiagnose) {
        this.costAfterInpatientDiagnose = costAfterInpatientDiagnose;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public String getCalculationFlag() {
        return calculationFlag;
    }

    public void setCalculationFlag(String calculationFlag) {
        this.calculationFlag = calculationFlag;
    }
}
