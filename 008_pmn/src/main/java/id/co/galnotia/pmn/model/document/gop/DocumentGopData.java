/*
 * Carries the data of a gop letter. It has identifying strings such as provider code, letter
 * status, date and number, plus one Map<String, String> per cost category from room through
 * totalCost. It is a plain bean with no logic, so every value is whatever a caller or deserialiser
 * stored. Unlike the other classes in this package, no field has a default, so each getter returns
 * null until its setter runs.
 */
package id.co.galnotia.pmn.model.document.gop;

import java.io.Serializable;
import java.util.Map;

/**
 * Java serialization writes the stored map instances as they are, so each must be of a
 * Serializable implementation such as HashMap. A non-serializable map makes writeObject throw
 * NotSerializableException.
 */
public class DocumentGopData implements Serializable {
    /**
     * All String fields start as null, so code building text from them must expect null rather
     * than an empty string.
     */
    private String providerCode;
    private String letterStatus;
    private String letterDate;
    private String letterNo;
    private String doctorName;
    private String up;
    /**
     * A single text value, not a map like the per-category costs below.
     */
    private String costNotGuarantee;
    private String staffMedicalHotline;
    /**
     * Kept as text; this class neither parses nor checks its format.
     */
    private String timestamp;
    /**
     * Each cost category maps text keys to text values. The keys are chosen by whoever fills the
     * map, and nothing here checks them or requires the categories to share keys.
     */
    private Map<String, String> room;
    private Map<String, String> intensiveUnitCost;
    private Map<String, String> specialistVisitFee;
    private Map<String, String> visitCost;
    private Map<String, String> variousCost;
    private Map<String, String> surgeryCost;
    private Map<String, String> companionFee;
    private Map<String, String> physiotherapy;
    private Map<String, String> outpatientAccident;
    private Map<String, String> ambulanceCost;
    private Map<String, String> dialysisFee;
    private Map<String, String> cancerTreatmentCost;
    private Map<String, String> breastSurgery;
    private Map<String, String> facialReconstructionCost;
    private Map<String, String> feeForDonor;
    private Map<String, String> otherCost;
    /**
     * Stored independently of the other maps. No code here sums the categories into it, so it can
     * differ from them.
     */
    private Map<String, String> totalCost;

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

    public String getStaffMedicalHotline() {
        return staffMedicalHotline;
    }

    public void setStaffMedicalHotline(String staffMedicalHotline) {
        this.staffMedicalHotline = staffMedicalHotline;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getCostNotGuarantee() {
        return costNotGuarantee;
    }

    public void setCostNotGuarantee(String costNotGuarantee) {
        this.costNotGuarantee = costNotGuarantee;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it show up in this
     * object. The same holds for every map getter below.
     */
    public Map<String, String> getRoom() {
        return room;
    }

    /**
     * Stores the caller's map by reference and accepts null. Later changes the caller makes to
     * that map are visible here.
     */
    public void setRoom(Map<String, String> room) {
        this.room = room;
    }

    public Map<String, String> getIntensiveUnitCost() {
        return intensiveUnitCost;
    }

    public void setIntensiveUnitCost(Map<String, String> intensiveUnitCost) {
        this.intensiveUnitCost = intensiveUnitCost;
    }

    public Map<String, String> getVisitCost() {
        return visitCost;
    }

    public void setVisitCost(Map<String, String> visitCost) {
        this.visitCost = visitCost;
    }

    public Map<String, String> getVariousCost() {
        return variousCost;
    }

    public void setVariousCost(Map<String, String> variousCost) {
        this.variousCost = variousCost;
    }

    public Map<String, String> getSurgeryCost() {
        return surgeryCost;
    }

    public void setSurgeryCost(Map<String, String> surgeryCost) {
        this.surgeryCost = surgeryCost;
    }

    public Map<String, String> getCompanionFee() {
        return companionFee;
    }

    public void setCompanionFee(Map<String, String> companionFee) {
        this.companionFee = companionFee;
    }

    public Map<String, String> getPhysiotherapy() {
        return physiotherapy;
    }

    public void setPhysiotherapy(Map<String, String> physiotherapy) {
        this.physiotherapy = physiotherapy;
    }

    public Map<String, String> getOutpatientAccident() {
        return outpatientAccident;
    }

    public void setOutpatientAccident(Map<String, String> outpatientAccident) {
        this.outpatientAccident = outpatientAccident;
    }

    public Map<String, String> getAmbulanceCost() {
        return ambulanceCost;
    }

    public void setAmbulanceCost(Map<String, String> ambulanceCost) {
        this.ambulanceCost = ambulanceCost;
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

    public Map<String, String> getBreastSurgery() {
        return breastSurgery;
    }

    public void setBreastSurgery(Map<String, String> breastSurgery) {
        this.breastSurgery = breastSurgery;
    }

    public Map<String, String> getFacialReconstructionCost() {
        return facialReconstructionCost;
    }

    public void setFacialReconstructionCost(Map<String, String> facialReconstructionCost) {
        this.facialReconstructionCost = facialReconstructionCost;
    }

    public Map<String, String> getFeeForDonor() {
        return feeForDonor;
    }

    public void setFeeForDonor(Map<String, String> feeForDonor) {
        this.feeForDonor = feeForDonor;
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

    public Map<String, String> getSpecialistVisitFee() {
        return specialistVisitFee;
    }

    public void setSpecialistVisitFee(Map<String, String> specialistVisitFee) {
        this.specialistVisitFee = specialistVisitFee;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
}
