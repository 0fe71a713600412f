/*
 * Carries patient and policy details for an LML document: name, birth date, gender, state id, card
 * number, benefit name, policy status, and regular and ICU room plans. Unlike its sibling DTOs it
 * has no constructor defaults, so every field is null until set. Values are stored as strings and
 * not checked.
 */
package id.co.galnotia.pmn.model.document.lml;

public class DocumentGenerateLmlPatientInformationDTO {

	private String patientName;
	/**
	 * Birth date is kept as a string, so no date format is enforced.
	 */
	private String dob;
	private String patientGender;
	private String stateId;
	private String cardNo;
	private String benefitName;
	private String policyStatus;
	/**
	 * Regular and ICU room plans are kept as two separate strings.
	 */
	private String policyRoomPlan;
	private String policyIcuRoomPlan;

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getPatientGender() {
		return patientGender;
	}

	public void setPatientGender(String patientGender) {
		this.patientGender = patientGender;
	}

	public String getStateId() {
		return stateId;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getBenefitName() {
		return benefitName;
	}

	public void setBenefitName(String benefitName) {
		this.benefitName = benefitName;
	}

	public String getPolicyStatus() {
		return policyStatus;
	}

	public void setPolicyStatus(String policyStatus) {
		this.policyStatus = policyStatus;
	}
	
	public String getPolicyRoomPlan() {
		return policyRoomPlan;
	}

	public void setPolicyRoomPlan(String policyRoomPlan) {
		this.policyRoomPlan = policyRoomPlan;
	}

	public String getPolicyIcuRoomPlan() {
		return policyIcuRoomPlan;
	}

	public void setPolicyIcuRoomPlan(String policyIcuRoomPlan) {
		this.policyIcuRoomPlan = policyIcuRoomPlan;
	}


}
