/*
 * Holds one product component of a policy as nineteen flat string fields: the covered client
 * (lifeClientId, lifeClientName), the component's identity (componentCode, componentType,
 * componentName, componentIsMedical) and its terms, dates, amounts and statuses. Unlike
 * PolicyComponentProductComponent, which points to separate lifeAssured and component objects,
 * every value here sits directly on this object. No field is converted or checked: each setter
 * stores the given string and each getter returns it, or null until set.
 */
package id.co.galnotia.pmn.model.policy.componentdetail;

public class GetProductComponent {
    private String lifeClientId;
    private String lifeClientName;
    private String componentCode;
    /**
     * benefitTerm, premiumTerm, riskCessTerm and term are four separate fields, and setting one
     * never updates the others.
     */
    private String benefitTerm;
    private String premiumTerm;
    /**
     * sumAssured and premium are strings, so values such as "100000000" or "1,000,000.00" are kept
     * exactly as given; any sum or comparison must parse them first and cope with null or
     * non-numeric text.
     */
    private String sumAssured;
    private String premium;
    /**
     * premiumCessDate, riskCessDate and commencementDate get no format or order check, so a cease
     * date earlier than commencementDate is accepted as given.
     */
    private String premiumCessDate;
    private String riskCessDate;
    private String planType;
    private String commencementDate;
    private String riskCessTerm;
    /**
     * installmentPremium is held apart from premium and is never derived from it here.
     */
    private String installmentPremium;
    /**
     * status and premiumStatus are set independently; nothing ties one to the other.
     */
    private String status;
    private String componentType;
    private String componentName;
    private String term;
    private String premiumStatus;
    /**
     * componentIsMedical is text rather than a boolean, so callers decide what counts as true;
     * "Y", "true" and null are all stored as given.
     */
    private String componentIsMedical;

    public String getLifeClientId() {
        return lifeClientId;
    }

    public void setLifeClientId(String lifeClientId) {
        this.lifeClientId = lifeClientId;
    }

    public String getLifeClientName() {
        return lifeClientName;
    }

    public void setLifeClientName(String lifeClientName) {
        this.lifeClientName = lifeClientName;
    }

    public String getComponentCode() {
        return componentCode;
    }

    public void setComponentCode(String componentCode) {
        this.componentCode = componentCode;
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

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(String premiumStatus) {
        this.premiumStatus = premiumStatus;
    }

    public String getComponentIsMedical() {
        return componentIsMedical;
    }

    public void setComponentIsMedical(String componentIsMedical) {
        this.componentIsMedical = componentIsMedical;
    }

}
