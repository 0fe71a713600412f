/*
 * Holds payor and policy details for an LML document: payor, corporate code and name, plan, type,
 * policy number and period, and currency. The constructor fills each with a single space instead
 * of an empty string, and toString writes them as JSON text in its own key order.
 */
package id.co.galnotia.pmn.model.document.lml;

public class DocumentGenerateLmlPayorBenefitInformationDTO {

	private String payor;
	private String corporateCode;
	private String plan;
	private String type;
	private String policyNo;
	private String corporateName;
	private String policyPeriod;
	private String currency;

	/**
	 * A fresh object returns a single space from every getter, so isEmpty() is false for these
	 * values while trim().isEmpty() is true.
	 */
	public DocumentGenerateLmlPayorBenefitInformationDTO() {
		this.payor = " ";
		this.corporateCode = " ";
		this.plan = " ";
		this.type = " ";
		this.policyNo = " ";
		this.corporateName = " ";
		this.policyPeriod = " ";
		this.currency = " ";
	}

	public String getPayor() {
		return payor;
	}

	public void setPayor(String payor) {
		this.payor = payor;
	}

	public String getCorporateCode() {
		return corporateCode;
	}

	public void setCorporateCode(String corporateCode) {
		this.corporateCode = corporateCode;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getCorporateName() {
		return corporateName;
	}

	public void setCorporateName(String corporateName) {
		this.corporateName = corporateName;
	}

	public String getPolicyPeriod() {
		return policyPeriod;
	}

	public void setPolicyPeriod(String policyPeriod) {
		this.policyPeriod = policyPeriod;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	@Override
	public String toString() {
		// Values go between quotes unchanged. Example: a fresh object gives {"payor" :"
		// ","corporateCode" :" ", and so on, ending in "type" :" "}, with corporateName written
		// before plan.
		return "{" + "\"payor\" :\"" + getPayor() + "\",\"corporateCode\" :\"" + getCorporateCode()
				+ "\",\"corporateName\" :\"" + getCorporateName() + "\",\"plan\" :\"" + getPlan()
				+ "\",\"currency\" :\"" + getCurrency() + "\",\"policyPeriod\" :\"" + getPolicyPeriod()
				+ "\",\"policyNo\" :\"" + getPolicyNo() + "\",\"type\" :\"" + getType() + "\"" + "}";
	}
	
}
