/*
 * Serializable bean describing one rider coverage line of a policy. It holds the policy number,
 * RCD date, rider code and description, plan, status, coverage, life and rider numbers, and ICU
 * day count and price. It can be built in one step through the twelve-argument constructor, or
 * built empty and filled through setters, and both routes store values as given with no checks.
 */
package id.co.galnotia.pmn.model.policy;

import java.io.Serializable;

public class PolicyInquiryPCHC implements Serializable {

	/**
	 * The only non-String field. It reads false until set, and its meaning is left to callers.
	 */
	private boolean flag;
	private String policyNumber;
	private String rcdDate;
	private String riderCode;
	private String riderDesc;
	private String plan;
	private String status;
	private String coverageNo;
	private String lifeNo;
	private String riderNo;
	/**
	 * The ICU day count and price stay as text, so a value such as "3" must be parsed before any
	 * arithmetic.
	 */
	private String icuDay;
	private String icuPrice;

	/**
	 * Leaves flag false and every String field null.
	 */
	public PolicyInquiryPCHC() {
	}

	/**
	 * Arguments follow field order, and eleven of them are Strings. Swapping two adjacent ones,
	 * such as coverageNo and lifeNo, still compiles and silently stores them in the wrong fields.
	 */
	public PolicyInquiryPCHC(boolean flag, String policyNumber, String rcdDate, String riderCode, String riderDesc,
			String plan, String status, String coverageNo, String lifeNo, String riderNo, String icuDay,
			String icuPrice) {
		this.flag = flag;
		this.policyNumber = policyNumber;
		this.rcdDate = rcdDate;
		this.riderCode = riderCode;
		this.riderDesc = riderDesc;
		this.plan = plan;
		this.status = status;
		this.coverageNo = coverageNo;
		this.lifeNo = lifeNo;
		this.riderNo = riderNo;
		this.icuDay = icuDay;
		this.icuPrice = icuPrice;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getRcdDate() {
		return rcdDate;
	}

	public void setRcdDate(String rcdDate) {
		this.rcdDate = rcdDate;
	}

	public String getRiderCode() {
		return riderCode;
	}

	public void setRiderCode(String riderCode) {
		this.riderCode = riderCode;
	}

	public String getRiderDesc() {
		return riderDesc;
	}

	public void setRiderDesc(String riderDesc) {
		this.riderDesc = riderDesc;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCoverageNo() {
		return coverageNo;
	}

	public void setCoverageNo(String coverageNo) {
		this.coverageNo = coverageNo;
	}

	public String getLifeNo() {
		return lifeNo;
	}

	public void setLifeNo(String lifeNo) {
		this.lifeNo = lifeNo;
	}

	public String getRiderNo() {
		return riderNo;
	}

	public void setRiderNo(String riderNo) {
		this.riderNo = riderNo;
	}

	public String getIcuDay() {
		return icuDay;
	}

	public void setIcuDay(String icuDay) {
		this.icuDay = icuDay;
	}

	public String getIcuPrice() {
		return icuPrice;
	}

	public void setIcuPrice(String icuPrice) {
		this.icuPrice = icuPrice;
	}
	
}
