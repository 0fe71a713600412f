/*
 * Serializable record of one insured life's coverage and exclusion details for a rider. It holds
 * client and policy holder ids, date of birth, limits, balance, plan, status, gender, TPA code and
 * flags. Every field is a String that starts null and is stored and returned unchanged by its
 * accessor pair, with no parsing or validation. Amounts and dates therefore keep whatever text
 * format the source supplied, and callers that compare or sum amounts must parse them first.
 */
package id.co.galnotia.pmn.model.policy;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization, and every field is a
 * String, which is itself serializable.
 */
public class ExclusionInformation implements Serializable {

    /**
     * The blacklist marker is kept as text with no boolean conversion, so callers compare the
     * string value themselves.
     */
    private String blacklist;
    private String clientId;
    /**
     * The date of birth is raw text, and unlike in PlanRiderHistory no getter here reformats it.
     */
    private String clientDob;
    private String policyHolderId;
    private String riderCode;
    /**
     * Fields and accessors are spelled emegencyLimit, and tools that follow JavaBeans naming take
     * the property name from the accessors, so renaming them changes that external name.
     */
    private String emegencyLimit;
    private String firstDate;
    private String exclusion;
    private String notes;
    /**
     * balance, maxLimit, proRateAmount and sumInsured hold amounts as strings. Compared as text,
     * "900".compareTo("1500000") is positive because '9' sorts after '1', so parse them before any
     * numeric comparison or arithmetic.
     */
    private String balance;
    /**
     * lifeAssuredId, lifeNo and lifeAssuredName identify the covered life and are kept separate
     * from policyHolderId.
     */
    private String lifeAssuredId;
    private String lifeNo;
    private String lifeAssuredName;
    private String maxLimit;
    private String plan;
    private String proRateAmount;
    private String reRateDate;
    private String gender;
    /**
     * Status and gender are free text with no fixed set of values enforced here.
     */
    private String status;
    private String sumInsured;
    private String tpaCode;
    /**
     * The VIP flag is text rather than a boolean, so an unset value reads as null, not false.
     */
    private String vipFlag;

    public String getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(String blacklist) {
        this.blacklist = blacklist;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientDob() {
        return clientDob;
    }

    public void setClientDob(String clientDob) {
        this.clientDob = clientDob;
    }

    public String getPolicyHolderId() {
        return policyHolderId;
    }

    public void setPolicyHolderId(String policyHolderId) {
        this.policyHolderId = policyHolderId;
    }

    public String getRiderCode() {
        return riderCode;
    }

    public void setRiderCode(String riderCode) {
        this.riderCode = riderCode;
    }

    public String getEmegencyLimit() {
        return emegencyLimit;
    }

    public void setEmegencyLimit(String emegencyLimit) {
        this.emegencyLimit = emegencyLimit;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getExclusion() {
        return exclusion;
    }

    public void setExclusion(String exclusion) {
        this.exclusion = exclusion;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLifeAssuredId() {
        return lifeAssuredId;
    }

    public void setLifeAssuredId(String lifeAssuredId) {
        this.lifeAssuredId = lifeAssuredId;
    }

    public String getLifeNo() {
        return lifeNo;
    }

    public void setLifeNo(String lifeNo) {
        this.lifeNo = lifeNo;
    }

    public String getLifeAssuredName() {
        return lifeAssuredName;
    }

    public void setLifeAssuredName(String lifeAssuredName) {
        this.lifeAssuredName = lifeAssuredName;
    }

    public String getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(String maxLimit) {
        this.maxLimit = maxLimit;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getProRateAmount() {
        return proRateAmount;
    }

    public void setProRateAmount(String proRateAmount) {
        this.proRateAmount = proRateAmount;
    }

    public String getReRateDate() {
        return reRateDate;
    }

    public void setReRateDate(String reRateDate) {
        this.reRateDate = reRateDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSumInsured() {
        return sumInsured;
    }

    public void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }

    public String getTpaCode() {
        return tpaCode;
    }

    public void setTpaCode(String tpaCode) {
        this.tpaCode = tpaCode;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }
}
