/*
 * Gathers what an interim bill document shows: the provider's name, contact and letter details,
 * the patient identity, treatment information, the three cost figures, remarks and a log object.
 * Values are only stored and read back. toString writes every field except skm as JSON text with a
 * fixed key order. It escapes plain strings and hands nested objects to Json.encode.
 */
package id.co.galnotia.pmn.model.document.interimbill;

import static id.co.galnotia.pmn.util.TextUtil.jsonEscape;

import com.fasterxml.jackson.annotation.JsonInclude;

import id.co.galnotia.pmn.model.document.log.LOGSKM;

import io.vertx.core.json.Json;

import java.util.List;

/**
 * Applies when Jackson encodes this object, dropping null fields; the hand-built toString does not
 * use it and always writes every key it lists.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InterimBillModel {

	private String toProviderName;
	private String providerAddress;
	private String providerPhone;
	private String providerEmail;
	/**
	 * Date and time are separate strings with no format enforced here.
	 */
	private String providerDate;
	private String providerTime;
	private String providerLetterNo;
	/**
	 * Encoded through Json.encode in toString, so its own Jackson settings decide its shape there.
	 */
	private InterimBillPatientIdentity patientIdentity;
	private InterimBillTreatmentInformation treatmentInformation;
	/**
	 * Costs are strings; the declined one is read by getCostDeclined, so its property name is
	 * costDeclined, not the costDecline used by InterimBillDTO and InterimBillHistory.
	 */
	private String costSubmitted;
	private String costDeclined;
	private String costApproved;
	/**
	 * The setter keeps the caller's list; toString encodes it whole as a JSON array.
	 */
	private List<noteDTO> remarks;
	/**
	 * Not written by toString, so it only shows up when the whole object is encoded by Jackson.
	 */
	private LOGSKM skm;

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

	public String getProviderTime() {
		return providerTime;
	}

	public void setProviderTime(String providerTime) {
		this.providerTime = providerTime;
	}

	public String getProviderLetterNo() {
		return providerLetterNo;
	}

	public void setProviderLetterNo(String providerLetterNo) {
		this.providerLetterNo = providerLetterNo;
	}

	public InterimBillPatientIdentity getPatientIdentity() {
		return patientIdentity;
	}

	public void setPatientIdentity(InterimBillPatientIdentity patientIdentity) {
		this.patientIdentity = patientIdentity;
	}

	public InterimBillTreatmentInformation getTreatmentInformation() {
		return treatmentInformation;
	}

	public void setTreatmentInformation(InterimBillTreatmentInformation treatmentInformation) {
		this.treatmentInformation = treatmentInformation;
	}

	public String getCostSubmitted() {
		return costSubmitted;
	}

	public void setCostSubmitted(String costSubmitted) {
		this.costSubmitted = costSubmitted;
	}

	public String getCostDeclined() {
		return costDeclined;
	}

	public void setCostDeclined(String costDeclined) {
		this.costDeclined = costDeclined;
	}

	public String getCostApproved() {
		return costApproved;
	}

	public void setCostApproved(String costApproved) {
		this.costApproved = costApproved;
	}

	public LOGSKM getSkm() {
		return skm;
	}

	public void setSkm(LOGSKM skm) {
		this.skm = skm;
	}

	public List<noteDTO> getRemarks() {
		return remarks;
	}

	public void setRemarks(List<noteDTO> remarks) {
		this.remarks = remarks;
	}

	/**
	 * Hand-built JSON text with keys in a fixed order. Plain strings are escaped and wrapped in
	 * quotes. Nested objects, remarks and costApproved go through Json.encode, so they appear as
	 * encoded JSON values, and costApproved gets its quotes from the encoder. A new field must be
	 * added here too, or this text leaves it out.
	 */
	@Override
	public String toString() {
		// Example: costApproved 400 is encoded as a JSON string, so the text holds "costApproved"
		// :"400" with no quotes added on this line, and an empty remarks list gives "remarks" :[].
		return "{" + "\"toProviderName\" :\"" + jsonEscape(getToProviderName()) + "\",\"providerAddress\" :\"" + jsonEscape(getProviderAddress())
				+ "\",\"providerPhone\" :\"" + jsonEscape(getProviderPhone()) + "\",\"providerEmail\" :\"" + jsonEscape(getProviderEmail())
				+ "\",\"providerDate\" :\"" + jsonEscape(getProviderDate()) + "\",\"providerTime\" :\""
				+ jsonEscape(getProviderTime()) + "\",\"providerLetterNo\" :\"" + jsonEscape(getProviderLetterNo())
				+ "\",\"patientIdentity\" :" + Json.encode(getPatientIdentity())
				+ ",\"treatmentInformation\" :" + Json.encode(getTreatmentInformation())
				+ ",\"costSubmitted\" :\"" + jsonEscape(getCostSubmitted()) + "\",\"costDeclined\" :\"" + jsonEscape(getCostDeclined())
				+ "\",\"costApproved\" :" + Json.encode(getCostApproved()) + ",\"remarks\" :"
				+ Json.encode(getRemarks()) + "}";
	}
}
