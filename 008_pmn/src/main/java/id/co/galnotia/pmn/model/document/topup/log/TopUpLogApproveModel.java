package id.co.galnotia.pmn.model.document.topup.log;

import static id.co.galnotia.pmn.util.TextUtil.jsonEscape;

import io.vertx.core.json.Json;

/**
 * Holds the provider, patient and treatment values for an approval. Every field is null until set.
 */
public class TopUpLogApproveModel {
	private String toProviderName;
	private String providerAddress;
	private String providerPhone;
	private String providerEmail;
	private String providerDate;
	private String providerTime;
	private String providerLetterNo;

	private TopUpLogPatientIdentity patientIdentity;
	private TopUpLogTreatmentInformation treatmentInformation;
	private String maxTotalCost;
	private String maxTreatment;
	/**
	 * benefLimit holds approved entries and benefLimitNot holds declined ones. Both arrays are
	 * kept by reference.
	 */
	private TopUpLogModelBenefitApprove[] benefLimit;
	private TopUpLogModelBenefitLimitNo[] benefLimitNot;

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

	public TopUpLogTreatmentInformation getTreatmentInformation() {
		return treatmentInformation;
	}

	public void setTreatmentInformation(TopUpLogTreatmentInformation treatmentInformation) {
		this.treatmentInformation = treatmentInformation;
	}

	/**
	 * @return the patientIdentity
	 */
	public TopUpLogPatientIdentity getPatientIdentity() {
		return patientIdentity;
	}

	/**
	 * @param patientIdentity the patientIdentity to set
	 */
	public void setPatientIdentity(TopUpLogPatientIdentity patientIdentity) {
		this.patientIdentity = patientIdentity;
	}

	public String getMaxTotalCost() {
		return maxTotalCost;
	}

	public void setMaxTotalCost(String maxTotalCost) {
		this.maxTotalCost = maxTotalCost;
	}

	public String getMaxTreatment() {
		return maxTreatment;
	}

	public void setMaxTreatment(String maxTreatment) {
		this.maxTreatment = maxTreatment;
	}

	/**
	 * @return the benefLimit
	 */
	public TopUpLogModelBenefitApprove[] getBenefLimit() {
		return benefLimit;
	}

	/**
	 * @param benefLimit the benefLimit to set
	 */
	public void setBenefLimit(TopUpLogModelBenefitApprove[] benefLimit) {
		this.benefLimit = benefLimit;
	}

	/**
	 * @return the benefLimitNot
	 */
	public TopUpLogModelBenefitLimitNo[] getBenefLimitNot() {
		return benefLimitNot;
	}

	/**
	 * @param benefLimitNot the benefLimitNot to set
	 */
	public void setBenefLimitNot(TopUpLogModelBenefitLimitNo[] benefLimitNot) {
		this.benefLimitNot = benefLimitNot;
	}

	/**
	 * Builds JSON by hand in a fixed key order. String fields are escaped and wrapped in quotes,
	 * and a null one comes out as the quoted text null. Nested objects and arrays go through
	 * Json.encode, which serializes them from their getters, so the elements' own toString methods
	 * do not shape this output. Example: a toProviderName of "RS A" makes the text start
	 * {"toProviderName" :"RS A",...
	 */
	@Override
	public String toString() {
		return "{" + "\"toProviderName\" :\"" + jsonEscape(this.getToProviderName()) +"\""+ ",\"providerAddress\" :\"" + jsonEscape(this.getProviderAddress()) + "\""
				+ ",\"providerPhone\" :\"" + jsonEscape(this.getProviderPhone()) + "\"" + ",\"providerEmail\" :\""
				+ jsonEscape(this.getProviderEmail()) + "\"" + ",\"providerDate\" :\"" + jsonEscape(this.getProviderDate()) + "\""
				+ ",\"providerTime\" :\"" + jsonEscape(this.getProviderTime()) + "\"" + ",\"providerLetterNo\" :\""
				+ jsonEscape(this.getProviderLetterNo()) + "\"" + ",\"patientIdentity\" :" + Json.encode(this.getPatientIdentity())
				+ "" + ",\"treatmentInformation\" :" + Json.encode(this.getTreatmentInformation()) + ""
				+ ",\"maxTotalCost\" :\"" + jsonEscape(this.getMaxTotalCost()) + "\"" + ",\"maxTreatment\" :\""
				+ jsonEscape(this.getMaxTreatment()) + "\"" +",\"benefLimit\" :" + Json.encode(this.getBenefLimit()) + ",\"benefLimitNot\" :" + Json.encode(this.getBenefLimitNot())
				+ "}";
	}
	

}
