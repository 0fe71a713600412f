/*
 * Carries the values of one letter request as a mutable bean: callers or a JSON binder fill it
 * through the setters and later read it back through the getters. It holds no logic, checks
 * nothing and keeps no state besides its fields, so every value passes through unchanged.
 */
package id.co.galnotia.pmn.model.document.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties
public class LOGDataRequest  {
	/**
	 * Primitive, so it reads false when never set; because its getter is named isReviseFlag, bean
	 * tools see the property as reviseFlag.
	 */
	private boolean reviseFlag;
	private String uniqueId;
	private String providerCode;
	private String letterStatus;
	/**
	 * Kept as raw text, like timestamp: nothing here parses or checks the format, so any string,
	 * including an empty one, is stored as given.
	 */
	private String letterDate;
	private String letterNo;
	/**
	 * Primitive int, so an unset value and an explicit 0 both read back as 0; it cannot hold null
	 * or a fraction.
	 */
	private int deductible;
	private String up;
	private LOGBenefitLimitReq benefitLimit;
	private String staffMedicalHotline;
	private String timestamp;
	private String roomAndBoard;
	/**
	 * The setter stores the caller's list reference and the getter hands that same reference back,
	 * so changes made through either side are shared; null until set.
	 */
	private List<String> notes;
	private String riderBenefit;
	private String plan;
	private String riderCode;
	private String riderName;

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
	public LOGBenefitLimitReq getBenefitLimit() {
		return benefitLimit;
	}
	public void setBenefitLimit(LOGBenefitLimitReq benefitLimit) {
		this.benefitLimit = benefitLimit;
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
	public int getDeductible() {
		return deductible;
	}
	public void setDeductible(int deductible) {
		this.deductible = deductible;
	}
	public String getRoomAndBoard() {
		return roomAndBoard;
	}
	public void setRoomAndBoard(String roomAndBoard) {
		this.roomAndBoard = roomAndBoard;
	}
	public List<String> getNotes() {
		return notes;
	}
	public void setNotes(List<String> notes) {
		this.notes = notes;
	}
	public String getRiderBenefit() {
		return riderBenefit;
	}
	public void setRiderBenefit(String riderBenefit) {
		this.riderBenefit = riderBenefit;
	}
	public String getPlan() {
		return plan;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public String getRiderCode() {
		return riderCode;
	}
	public void setRiderCode(String riderCode) {
		this.riderCode = riderCode;
	}
	public String getRiderName() {
		return riderName;
	}
	public void setRiderName(String riderName) {
		this.riderName = riderName;
	}
	public boolean isReviseFlag() {
		return reviseFlag;
	}
	public void setReviseFlag(boolean reviseFlag) {
		this.reviseFlag = reviseFlag;
	}
	public String getUniqueId() {
		return uniqueId;
	}
	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
}
