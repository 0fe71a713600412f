/*
 * Carries the full guarantee letter request for a hospital stay: provider contact and letter
 * details, a patient identity object, a treatment information object, seventeen cost sections held
 * as string-to-string maps, and the names of the signing parties. The no-argument constructor
 * fills every string with "" and every nested object and map except specialistVisitFee with a
 * fresh empty instance. Jackson annotations govern how JSON binds to the fields, while toString
 * builds its own JSON-style text by concatenation, using Vert.x Json.encode only for the nested
 * objects and maps.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import id.co.galnotia.pmn.model.document.DocumentTreatmentInformation;

import io.vertx.core.json.Json;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * During deserialization, JSON keys with no matching property are skipped rather than failing the
 * whole read, so a payload carrying extra fields still binds the known ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopRequest implements Serializable {

    /**
     * Provider details are all plain strings; dates, times, phone and email are kept as text with
     * no format checked.
     */
    private String toProviderName;
    private String providerAddress;
    private String providerPhone;
    private String providerEmail;
    private String providerDate;
    private String providerLetterNo;
    /**
     * Binds this field to the JSON key UP in both directions; without it the key would be derived
     * from getUp/setUp as up. toString writes the same UP key by hand, so renaming one without the
     * other makes the two outputs disagree.
     */
    @JsonProperty("UP")
    private String up;
    private String providerTime;
    /**
     * Nested object rather than a string, so toString encodes it with Json.encode instead of
     * quoting it.
     */
    private DocumentGopPatientInformation patientIdentity;
    private DocumentTreatmentInformation treatmentInformation;
    private String costNotGuarantee;
    /**
     * Each cost section maps string keys to string values; no particular keys are required here
     * and amounts stay as text.
     */
    private Map<String, String> room;
    private Map<String, String> intensiveUnitCost;
    private Map<String, String> visitCost;
    /**
     * Unlike the other sixteen maps, the constructor does not set this one, so it is null on a
     * fresh instance until setSpecialistVisitFee or deserialization assigns it.
     */
    private Map<String, String> specialistVisitFee;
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
     * Not derived from the other sections; whoever fills the request keeps it consistent with
     * them.
     */
    private Map<String, String> totalCost;
    /**
     * The four signatory names are plain strings, each defaulting to "".
     */
    private String doctorInCharge;
    private String hospitalizationStaff;
    private String patient;
    private String medicalAdvisor;

    /**
     * Defaults mean a request built in code, or read from JSON that omits keys, still yields
     * complete toString output. For example, new DocumentGopRequest().toString() begins
     * {"toProviderName" :"","providerAddress" :"" and shows "room" :{} for each empty map, whereas
     * null string fields would be written as the quoted text "null".
     */
    public DocumentGopRequest() {
        this.toProviderName = "";
        this.providerAddress = "";
        this.providerPhone = "";
        this.providerEmail = "";
        this.providerDate = "";
        this.providerLetterNo = "";
        this.up = "";
        this.providerTime = "";
        // Each instance gets its own nested objects, so separate requests do not share them unless
        // a setter assigns the same one.
        this.patientIdentity = new DocumentGopPatientInformation();
        this.treatmentInformation = new DocumentTreatmentInformation();
        this.costNotGuarantee = "";
        // A new HashMap per field and per instance, so entries put into one request's section
        // never appear in another's.
        this.room = new HashMap<>();
        this.intensiveUnitCost = new HashMap<>();
        this.visitCost = new HashMap<>();
        this.variousCost = new HashMap<>();
        this.surgeryCost = new HashMap<>();
        this.companionFee = new HashMap<>();
        this.physiotherapy = new HashMap<>();
        this.outpatientAccident = new HashMap<>();
        this.ambulanceCost = new HashMap<>();
        this.dialysisFee = new HashMap<>();
        this.cancerTreatmentCost = new HashMap<>();
        this.breastSurgery = new HashMap<>();
        this.facialReconstructionCost = new HashMap<>();
        this.feeForDonor = new HashMap<>();
        this.otherCost = new HashMap<>();
        this.totalCost = new HashMap<>();
        // Empty strings rather than null, so toString writes "" for an unsigned party.
        this.doctorInCharge = "";
        this.hospitalizationStaff = "";
        this.patient = "";
        this.medicalAdvisor = "";
    }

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

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getProviderTime() {
        return providerTime;
    }

    public void setProviderTime(String providerTime) {
        this.providerTime = providerTime;
    }

    public DocumentGopPatientInformation getPatientIdentity() {
        return patientIdentity;
    }

    public void setPatientIdentity(DocumentGopPatientInformation patientIdentity) {
        this.patientIdentity = patientIdentity;
    }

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

    public String getDoctorInCharge() {
        return doctorInCharge;
    }

    public void setDoctorInCharge(String doctorInCharge) {
        this.doctorInCharge = doctorInCharge;
    }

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
     * Returns the live map, not a copy; entries put through it change this request and appear in
     * toString.
     */
    public Map<String, String> getRoom() {
        return room;
    }

    /**
     * Stores the caller's reference as is, so passing null puts a null section in place of the
     * default empty map.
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

    /**
     * Can return null on a freshly constructed instance because this map has no default.
     */
    public Map<String, String> getSpecialistVisitFee() {
        return specialistVisitFee;
    }

    public void setSpecialistVisitFee(Map<String, String> specialistVisitFee) {
        this.specialistVisitFee = specialistVisitFee;
    }

    /**
     * Output follows field declaration order, with each key followed by " :" and entries joined by
     * commas; the last entry, medicalAdvisor, has no trailing comma before the closing brace.
     */
    @Override
    public String toString(){
        // String fields are concatenated between double quotes, while nested objects and maps go
        // through Json.encode, so they appear as JSON objects. For example, with toProviderName
        // set to RS A and everything else at its default, the text starts {"toProviderName" :"RS
        // A","providerAddress" :"", and each empty map renders as {}.
        return "{"+
                "\"toProviderName\" :" + "\"" + this.getToProviderName()+"\""+","+
                "\"providerAddress\" :" + "\"" + this.getProviderAddress()+"\""+","+
                "\"providerPhone\" :" + "\"" + this.getProviderPhone()+"\""+","+
                "\"providerEmail\" :" + "\"" + this.getProviderEmail()+"\""+","+
                "\"providerDate\" :" + "\"" + this.getProviderDate()+"\""+","+
                "\"providerLetterNo\" :" + "\"" + this.getProviderLetterNo()+"\""+","+
                "\"UP\" :" + "\"" + this.getUp()+"\""+","+
                "\"providerTime\" :" + "\"" + this.getProviderTime()+"\""+","+
                "\"patientIdentity\" :" + Json.encode(this.getPatientIdentity())+","+
                "\"treatmentInformation\" :" + Json.encode(this.getTreatmentInformation())+","+
                "\"costNotGuarantee\" :" + "\"" + this.getCostNotGuarantee()+"\""+","+
                "\"room\" :" + Json.encode(this.getRoom())+","+
                "\"intensiveUnitCost\" :" + Json.encode(this.getIntensiveUnitCost())+","+
                "\"visitCost\" :" + Json.encode(this.getVisitCost())+","+
                "\"specialistVisitFee\" :" + Json.encode(this.getSpecialistVisitFee())+","+
                "\"variousCost\" :" + Json.encode(this.getVariousCost())+","+
                "\"surgeryCost\" :" + Json.encode(this.getSurgeryCost())+","+
                "\"companionFee\" :" + Json.encode(this.getCompanionFee())+","+
                "\"physiotherapy\" :" + Json.encode(this.getPhysiotherapy())+","+
                "\"outpatientAccident\" :" + Json.encode(this.getOutpatientAccident())+","+
                "\"ambulanceCost\" :" + Json.encode(this.getAmbulanceCost())+","+
                "\"dialysisFee\" :" + Json.encode(this.getDialysisFee())+","+
                "\"cancerTreatmentCost\" :" + Json.encode(this.getCancerTreatmentCost())+","+
                "\"breastSurgery\" :" + Json.encode(this.getBreastSurgery())+","+
                "\"facialReconstructionCost\" :" + Json.encode(this.getFacialReconstructionCost())+","+
                "\"feeForDonor\" :" + Json.encode(this.getFeeForDonor())+","+
                "\"otherCost\" :" + Json.encode(this.getOtherCost())+","+
                "\"totalCost\" :" + Json.encode(this.getTotalCost())+","+
                "\"doctorInCharge\" :" + "\"" + this.getDoctorInCharge()+"\""+","+
                "\"hospitalizationStaff\" :" + "\"" + this.getHospitalizationStaff()+"\""+","+
                "\"patient\" :" + "\"" + this.getPatient()+"\""+","+
                "\"medicalAdvisor\" :" + "\"" + this.getMedicalAdvisor()+"\""+
                "}";
    }
}
