/*
 * Groups a policy's details for case creation: number, product name, status, validity period and
 * available limit as strings, plus patient, rider, policy holder, life assured and room objects,
 * each null until set.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseCreateRequestPolicy {
	private String policyNo;
	private String productName;
	private String status;
	/**
	 * The validity period is a single string, not a start and end pair, so any range format is
	 * kept as one value.
	 */
	private String validPeriod;
	/**
	 * The limit is text, so comparing or adding limits requires parsing outside this class, which
	 * holds the value as given.
	 */
	private String availableLimit;
	/**
	 * Uses the same patient type as CaseCreateRequest, so one patient object can serve both; the
	 * setter stores the reference it is given.
	 */
	private CaseCreateRequestPatient patient;
	private CaseCreateRequestPolicyRider rider;
	private CaseCreateRequestPolicyHolder policyHolder;
	private CaseCreateRequestPolicyLifeAssured lifeAssured;
	private CaseCreateRequestPolicyRoom room;
	
	public String getPolicyNo() {
		return policyNo;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getValidPeriod() {
		return validPeriod;
	}
	public void setValidPeriod(String validPeriod) {
		this.validPeriod = validPeriod;
	}
	public String getAvailableLimit() {
		return availableLimit;
	}
	public void setAvailableLimit(String availableLimit) {
		this.availableLimit = availableLimit;
	}
	public CaseCreateRequestPatient getPatient() {
		return patient;
	}
	public void setPatient(CaseCreateRequestPatient patient) {
		this.patient = patient;
	}
	public CaseCreateRequestPolicyRider getRider() {
		return rider;
	}
	public void setRider(CaseCreateRequestPolicyRider rider) {
		this.rider = rider;
	}
	public CaseCreateRequestPolicyHolder getPolicyHolder() {
		return policyHolder;
	}
	public void setPolicyHolder(CaseCreateRequestPolicyHolder policyHolder) {
		this.policyHolder = policyHolder;
	}
	public CaseCreateRequestPolicyLifeAssured getLifeAssured() {
		return lifeAssured;
	}
	public void setLifeAssured(CaseCreateRequestPolicyLifeAssured lifeAssured) {
		this.lifeAssured = lifeAssured;
	}
	public CaseCreateRequestPolicyRoom getRoom() {
		return room;
	}
	public void setRoom(CaseCreateRequestPolicyRoom room) {
		this.room = room;
	}
}
