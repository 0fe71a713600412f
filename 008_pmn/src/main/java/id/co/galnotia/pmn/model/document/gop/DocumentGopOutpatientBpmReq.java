/*
 * Models an outpatient guarantee-of-payment request as JSON: provider letter details, patient
 * identity, treatment information and a run of cost sections. Each cost section is a free-form map
 * from string keys to string values, so the keys it holds come from whatever fills it, not from
 * this class. The constructor gives every field a non-null start, so readers can call getters and
 * map methods without null checks unless a setter later stores null.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import id.co.galnotia.pmn.model.document.DocumentTreatmentInformation;

import java.util.HashMap;
import java.util.Map;

/**
 * Unknown JSON properties are skipped during deserialization instead of failing it, so a body with
 * extra fields still binds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopOutpatientBpmReq {

	private String toProviderName;

	private String providerAddress;

	private String providerPhone;

	private String providerEmail;

	private String providerDate;

	private String providerLetterNo;
	
	/**
	 * Jackson reads and writes this property under the key "UP", not "up" as the getter name alone
	 * would give.
	 */
	@JsonProperty("UP")
	private String up;

	private String providerTime;

	/**
	 * Both nested objects are created in the constructor, so a JSON body that omits
	 * patientIdentity or treatmentInformation still leaves empty objects here rather than null.
	 */
	private DocumentGopPatientInformation patientIdentity;

	private DocumentTreatmentInformation treatmentInformation;
	
	/**
	 * Every cost section is a Map<String, String>, so amounts stay text such as "0,00". This class
	 * computes no sums, and totalCost is not derived from the other maps.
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

	private Map<String, String> totalCost;

	/**
	 * costNotGuarantee and timestamp are single strings, not maps, and both start empty.
	 */
	private String costNotGuarantee;
	
	private String timestamp;
	
	/**
	 * Strings start as "" and maps as new empty HashMaps. Jackson builds the object through this
	 * no-argument constructor and then calls setters only for keys present in the JSON, so missing
	 * keys keep these defaults. A key sent as JSON null is passed to its setter and replaces the
	 * default with null.
	 */
	public DocumentGopOutpatientBpmReq() {
		toProviderName = "";
		providerAddress = "";
		providerPhone = "";
		providerEmail = "";
		providerDate = "";
		providerLetterNo = "";
		up = "";
		providerTime = "";
		patientIdentity = new DocumentGopPatientInformation();
		treatmentInformation = new DocumentTreatmentInformation();
		costBeforeInpatient = new HashMap<>();
		costAfterInpatient = new HashMap<>();
		surgeryCost = new HashMap<>();
		outpatientAccident = new HashMap<>();
		dialysisFee = new HashMap<>();
		cancerTreatmentCost = new HashMap<>();
		physiotherapy = new HashMap<>();
		nurseFee = new HashMap<>();
		outpatientCoverageArea = new HashMap<>();
		otherCost = new HashMap<>();
		totalCost = new HashMap<>();
		costNotGuarantee = "";
		timestamp = "";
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

	/**
	 * Getters return the stored map itself, so a caller that puts entries into it changes this
	 * request directly.
	 */
	public Map<String, String> getCostBeforeInpatient() {
		return costBeforeInpatient;
	}

	/**
	 * The setter keeps the caller's map reference without copying. Later changes to that map show
	 * up here, and passing null replaces the empty default.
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
	
}
