/*
 * Describes one product component of a policy: its terms, dates, amounts, statuses and
 * waiting-period values as strings, plus two nested objects, component (a
 * PolicyComponentComponent) and lifeAssured (a PolicyComponentLifeAssured). Many string fields
 * share names with GetProductComponent, but here the covered person and the component are held by
 * reference instead of being flattened. Setters store what they receive with no check, so every
 * field, nested ones included, is null until set.
 */
package id.co.galnotia.pmn.model.policy.componentdetail;

public class PolicyComponentProductComponent {
    private String term;
    private String benefitTerm;
    private String premiumTerm;
    private String sumAssured;
    private String premium;
    private String premiumCessDate;
    private String riskCessDate;
    private String planType;
    private String commencementDate;
    private String riskCessTerm;
    private String installmentPremium;
    private String status;
    private String premiumStatus;
    /**
     * waitingDay is a string, so a count such as "30" must be parsed before use;
     * waitingPeriodStatus is stored separately and is never derived from waitingDay here.
     */
    private String waitingDay;
    private String waitingPeriodStatus;
    /**
     * component and lifeAssured are stored by reference, so a setter call shares the passed object
     * with the caller and later changes to it show through the getters.
     */
    private PolicyComponentComponent component;
    private PolicyComponentLifeAssured lifeAssured;

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getBenefitTerm() {
        return benefitTerm;
    }

    public void setBenefitTerm(String benefitTerm) {
        this.benefitTerm = benefitTerm;
    }

    public String getPremiumTerm() {
        return premiumTerm;
    }

    public void setPremiumTerm(String premiumTerm) {
        this.premiumTerm = premiumTerm;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getPremiumCessDate() {
        return premiumCessDate;
    }

    public void setPremiumCessDate(String premiumCessDate) {
        this.premiumCessDate = premiumCessDate;
    }

    public String getRiskCessDate() {
        return riskCessDate;
    }

    public void setRiskCessDate(String riskCessDate) {
        this.riskCessDate = riskCessDate;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getCommencementDate() {
        return commencementDate;
    }

    public void setCommencementDate(String commencementDate) {
        this.commencementDate = commencementDate;
    }

    public String getRiskCessTerm() {
        return riskCessTerm;
    }

    public void setRiskCessTerm(String riskCessTerm) {
        this.riskCessTerm = riskCessTerm;
    }

    public String getInstallmentPremium() {
        return installmentPremium;
    }

    public void setInstallmentPremium(String installmentPremium) {
        this.installmentPremium = installmentPremium;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(String premiumStatus) {
        this.premiumStatus = premiumStatus;
    }

    public String getWaitingDay() {
        return waitingDay;
    }

    public void setWaitingDay(String waitingDay) {
        this.waitingDay = waitingDay;
    }

    public String getWaitingPeriodStatus() {
        return waitingPeriodStatus;
    }

    public void setWaitingPeriodStatus(String waitingPeriodStatus) {
        this.waitingPeriodStatus = waitingPeriodStatus;
    }

    public PolicyComponentComponent getComponent() {
        return component;
    }

    public void setComponent(PolicyComponentComponent component) {
        this.component = component;
    }

    /**
     * Returns null until setLifeAssured is called, so a chain such as getLifeAssured().getName()
     * throws a NullPointerException on an entry whose life assured was never set.
     */
    public PolicyComponentLifeAssured getLifeAssured() {
        return lifeAssured;
    }

    public void setLifeAssured(PolicyComponentLifeAssured lifeAssured) {
        this.lifeAssured = lifeAssured;
    }
}
