/*
 * Holds one outpatient guarantee letter request as plain get/set pairs: provider and letter
 * identifiers, a doctor name, an up value, a run of cost sections each kept as a string-to-string
 * map, a not-guaranteed note and a timestamp. There is no constructor, so every field, maps
 * included, is null until a setter assigns it. All values, amounts included, are strings, and no
 * method here parses, checks or totals them, so any arithmetic or format rule belongs to the code
 * that fills or reads the object.
 */
package id.co.galnotia.pmn.model.document.gop;

import java.util.Map;

/**
 * Mutable bean with no validation: a setter accepts any value, null included, and a getter hands
 * back exactly what was last set.
 */
public class DocumentGopOutpatientReq{
    private String providerCode;
    private String letterStatus;
    private String letterDate;
    private String letterNo;
    private String doctorName;
    /**
     * Kept as an opaque string; nothing here ties it to any other field.
     */
    private String up;
    /**
     * Each cost section maps string keys to string values; no key set is required here, and an
     * unset section is null rather than an empty map.
     */
    private Map<String, String> costBeforeInpatient;
    private Map<String, String> costAfterInpatient;
    private Map<String, String> surgeryCost;
    private Map<String, String> outpatientAccident;
    private Map<String, String> dialysisFee;
    private Map<String, String> cancerTreatmentCost;
    private Map<String, String> physiotherapy;
    private Map<String, String> nurseFee;
    private Map<String, String> outpatientCoverageArea;
    private Map<String, String> otherCost;
    /**
     * Stored as given and never computed from the other sections, so code that changes one section
     * must also update this map if the two should agree.
     */
    private Map<String, String> totalCost;
    /**
     * Plain text, not a map like the cost sections around it.
     */
    private String costNotGuarantee;
    /**
     * Text with no format enforced; parsing it is up to the reader.
     */
    private String timestamp;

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

    /**
     * Returns the stored map itself, not a copy, so putting entries into the result changes this
     * request; it is null if no map was ever set.
     */
    public Map<String, String> getCostBeforeInpatient() {
        return costBeforeInpatient;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that map show up here
     * too.
     */
    public void setCostBeforeInpatient(Map<String, String> costBeforeInpatient) {
        this.costBeforeInpatient = costBeforeInpatient;
    }

    public Map<String, String> getCostAfterInpatient() {
        return costAfterInpatient;
    }

    public void setCostAfterInpatient(Map<String, String> costAfterInpatient) {
        this.costAfterInpatient = costAfterInpatient;
    }

    public Map<String, String> getSurgeryCost() {
        return surgeryCost;
    }

    public void setSurgeryCost(Map<String, String> surgeryCost) {
        this.surgeryCost = surgeryCost;
    }

    public Map<String, String> getOutpatientAccident() {
        return outpatientAccident;
    }

    public void setOutpatientAccident(Map<String, String> outpatientAccident) {
        this.outpatientAccident = outpatientAccident;
    }

    public Map<String, String> getDialysisFee() {
        return dialysisFee;
    }

    public void setDialysisFee(Map<String, String> dialysisFee) {
        this.dialysisFee = dialysisFee;
    }

    public Map<String, String> getCancerTreatmentCost() {
        return cancerTreatmentCost;
    }

    public void setCancerTreatmentCost(Map<String, String> cancerTreatmentCost) {
        this.cancerTreatmentCost = cancerTreatmentCost;
    }

    public Map<String, String> getPhysiotherapy() {
        return physiotherapy;
    }

    public void setPhysiotherapy(Map<String, String> physiotherapy) {
        this.physiotherapy = physiotherapy;
    }

    public Map<String, String> getNurseFee() {
        return nurseFee;
    }

    public void setNurseFee(Map<String, String> nurseFee) {
        this.nurseFee = nurseFee;
    }

    public Map<String, String> getOutpatientCoverageArea() {
        return outpatientCoverageArea;
    }

    public void setOutpatientCoverageArea(Map<String, String> outpatientCoverageArea) {
        this.outpatientCoverageArea = outpatientCoverageArea;
    }

    public Map<String, String> getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(Map<String, String> otherCost) {
        this.otherCost = otherCost;
    }

    public Map<String, String> getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Map<String, String> totalCost) {
        this.totalCost = totalCost;
    }

    public String getCostNotGuarantee() {
        return costNotGuarantee;
    }

    public void setCostNotGuarantee(String costNotGuarantee) {
        this.costNotGuarantee = costNotGuarantee;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Declared last, but accessor order has no effect on behaviour.
     */
    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

}
