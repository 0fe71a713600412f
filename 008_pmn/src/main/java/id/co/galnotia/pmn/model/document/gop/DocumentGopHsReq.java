/*
 * Aggregates one letter request: letter details such as provider code, status, date, number,
 * doctor name and discharge date as strings, plus nested request objects for benefits, summaries
 * and totals, and lists of cost and diagnose entries. Every member is a field behind a getter and
 * setter that store and return the reference unchanged, with no validation, copying or derived
 * values. Nothing is initialised, so any part absent from the input stays null, and consumers need
 * to check each nested object and list before use.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson derives property names from the accessor names, so renaming a getter or setter such as
 * getUp changes the JSON key it maps to.
 */
@JsonIgnoreProperties
public class DocumentGopHsReq {
    /**
     * These letter values are free strings; letterDate and dischargeDate carry no date type, so
     * any text is kept unchanged and no ordering between the dates is checked.
     */
    private String providerCode;
    private String letterStatus;
    private String letterDate;
    private String letterNo;
    private String doctorName;
    private String up;
    private String dischargeDate;
    /**
     * calculationFlag is only stored; nothing in this class reads it or changes other fields based
     * on it.
     */
    private String calculationFlag;
    /**
     * Nested objects are single instances, while the cost and diagnose collections are lists; each
     * stays null when absent rather than empty.
     */
    private DocumentGopHsBenefitInpatientReq benefitInpatientAndSurgery;
    /**
     * variousCost, surgeryCost and variousDiagnose use the List interface, so their setters accept
     * any list, whereas the fields from costBeforeInpatient on are declared as ArrayList.
     */
    private List<DocumentGopHsVariousCostReq> variousCost;
    private List<DocumentGopHsSurgeryCostReq> surgeryCost;
    private DocumentGopHsOtherBenefitReq otherBenefit;
    private String costNotGuarantee;
    private DocumentGopHsBenefitCostSummaryReq benefitCostSummary;
    private List<DocumentGopHsVariousDiagnoseReq> variousDiagnose;
    private DocumentGopHsSurgeryCostSummaryReq surgeryCostSummary;
    private String timestamp;
    private String staffMedicalHotline;
    private DocumentGopHsTotalCostReq totalCost;
    /**
     * Because these setters accept only ArrayList or its subclasses, a caller holding a List from
     * List.of or Arrays.asList must wrap it in a new ArrayList first, or the call does not
     * compile.
     */
    private ArrayList<DocumentGopHsCostBeforeInpatientReq> costBeforeInpatient;
    private ArrayList<DocumentGopHsBeforeOutpatientSurgeryCostReq> beforeOutpatientSurgeryCost;
    private ArrayList<DocumentGopHsCostAfterInpatientReq> costAfterInpatient;
    /**
     * Each entry is a DocumentGopHsOutpatientAfterAccidentReq with its own qty, icd, amounts and
     * description, so one letter can list several after-accident items.
     */
    private ArrayList<DocumentGopHsOutpatientAfterAccidentReq> outpatientAfterAccident;
    private ArrayList<DocumentGopHsAfterSurgeryCostReq> afterSurgeryCost;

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

    /**
     * Returns the stored list itself, so edits through it change this request; it returns null if
     * no list was set.
     */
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

    /**
     * Stores the given object in totalCost; the differing parameter name has no effect on what is
     * stored or on the property name derived from the method.
     */
    public void setTotalCost(DocumentGopHsTotalCostReq totalCostReq) {
        this.totalCost = totalCostReq;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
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

    /**
     * This getter sits apart from its setter, which is declared last in the class; together they
     * still form one property.
     */
    public ArrayList<DocumentGopHsCostBeforeInpatientReq> getCostBeforeInpatient() {
        return costBeforeInpatient;
    }

    public ArrayList<DocumentGopHsBeforeOutpatientSurgeryCostReq> getBeforeOutpatientSurgeryCost() {
        return beforeOutpatientSurgeryCost;
    }

    public void setBeforeOutpatientSurgeryCost(ArrayList<DocumentGopHsBeforeOutpatientSurgeryCostReq> beforeOutpatientSurgeryCost) {
        this.beforeOutpatientSurgeryCost = beforeOutpatientSurgeryCost;
    }

    public ArrayList<DocumentGopHsCostAfterInpatientReq> getCostAfterInpatient() {
        return costAfterInpatient;
    }

    public void setCostAfterInpatient(ArrayList<DocumentGopHsCostAfterInpatientReq> costAfterInpatient) {
        this.costAfterInpatient = costAfterInpatient;
    }

    public ArrayList<DocumentGopHsOutpatientAfterAccidentReq> getOutpatientAfterAccident() {
        return outpatientAfterAccident;
    }

    public void setOutpatientAfterAccident(ArrayList<DocumentGopHsOutpatientAfterAccidentReq> outpatientAfterAccident) {
        this.outpatientAfterAccident = outpatientAfterAccident;
    }

    public ArrayList<DocumentGopHsAfterSurgeryCostReq> getAfterSurgeryCost() {
        return afterSurgeryCost;
    }

    public void setAfterSurgeryCost(ArrayList<DocumentGopHsAfterSurgeryCostReq> afterSurgeryCost) {
        this.afterSurgeryCost = afterSurgeryCost;
    }

    /**
     * Completes the costBeforeInpatient property read by the getter above; it stores the list
     * reference without copying.
     */
    public void setCostBeforeInpatient(ArrayList<DocumentGopHsCostBeforeInpatientReq> costBeforeInpatient) {
        this.costBeforeInpatient = costBeforeInpatient;
    }

}
