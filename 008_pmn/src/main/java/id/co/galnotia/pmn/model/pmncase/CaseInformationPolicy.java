/*
 * Aggregates one policy's identifying text fields with four nested objects: holder, life assured,
 * room and rider. It is a plain holder: getters return exactly what setters stored, and nothing is
 * computed or checked.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseInformationPolicy
{
    /**
     * All six start null and are text; availableLimit and validPeriod are not parsed, so callers
     * must convert them before any arithmetic or date comparison.
     */
    private String policyNo, productCode, productName, status, validPeriod, availableLimit;
    /**
     * Unlike the follow-up in CaseInformationMedicalRecord, these four nested objects are not
     * created eagerly: a new policy returns null from each getter, so a chain such as
     * getRoom().getPrice() needs a null check first.
     */
    private CaseInformationPolicyHolder policyHolder;
    private CaseInformationPolicyLifeAssured lifeAssured;
    private CaseInformationPolicyRoom room;
    private CaseInformationPolicyRider rider;

    public CaseInformationPolicyRider getRider() {
        return rider;
    }

    public void setRider(CaseInformationPolicyRider rider) {
        this.rider = rider;
    }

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

    public CaseInformationPolicyHolder getPolicyHolder() {
        return policyHolder;
    }

    public void setPolicyHolder(CaseInformationPolicyHolder policyHolder) {
        this.policyHolder = policyHolder;
    }

    public CaseInformationPolicyLifeAssured getLifeAssured() {
        return lifeAssured;
    }

    public void setLifeAssured(CaseInformationPolicyLifeAssured lifeAssured) {
        this.lifeAssured = lifeAssured;
    }

    public CaseInformationPolicyRoom getRoom() {
        return room;
    }

    public void setRoom(CaseInformationPolicyRoom room) {
        this.room = room;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
