/*
 * Mutable holder for eight text fields covering payor, corporate and policy details. Each field
 * has its own accessor pair, and none affects another.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordPayorBenefitInformation {

    /**
     * Setters store whatever they receive, including null or empty. Nothing ties corporateCode to
     * corporateName or policyNo to policyType, so the code that fills this object must keep them
     * consistent.
     */
    private String payor;
    private String corporateCode;
    private String plan;
    private String policyType;
    private String policyNo;
    private String corporateName;
    /**
     * Period and currency are free text, so no date range or currency code is parsed or checked
     * here.
     */
    private String policyPeriod;
    private String currency;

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
}
