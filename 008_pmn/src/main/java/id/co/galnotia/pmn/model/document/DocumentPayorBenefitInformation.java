/*
 * Holds payor and policy details as strings and renders them as JSON-shaped text in toString,
 * writing policyType under the key type.
 */
package id.co.galnotia.pmn.model.document;

public class DocumentPayorBenefitInformation {
    /**
     * Fields default to a single space rather than to empty, so an unset value prints as " " and
     * is not empty for isEmpty checks. isBlank or trim would still treat it as blank.
     */
    private String payor = " ";
    private String corporateCode = " ";
    private String plan = " ";
    private String policyType = " ";
    private String policyNo = " ";
    private String corporateName = " ";
    private String policyPeriod = " ";
    /**
     * currency is free text, and nothing here checks it against a list of codes.
     */
    private String currency = " ";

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

    /**
     * This value is read back under the JSON key type, not policyType.
     */
    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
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
        // Every value is quoted as text, including policyPeriod and currency, and a field set to
        // null prints as the word null inside quotes.
        return "{" +
                "\"payor\" :\"" + getPayor() + "\"" +
                ",\"corporateCode\" :\"" + getCorporateCode() + "\"" +
                ",\"plan\" :\"" + getPlan() + "\"" +
                ",\"type\" :\"" + getPolicyType() + "\"" +
                ",\"policyNo\" :\"" + getPolicyNo() + "\"" +
                ",\"corporateName\" :\"" + getCorporateName() + "\"" +
                ",\"policyPeriod\" :\"" + getPolicyPeriod() + "\"" +
                ",\"currency\" :\"" + getCurrency() + "\"" +
                "}";
    }
}
