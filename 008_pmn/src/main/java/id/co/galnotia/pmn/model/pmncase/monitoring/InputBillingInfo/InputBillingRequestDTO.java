/*
 * Carries a case id, a total billing amount and a billing date for billing input, all as text.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring.InputBillingInfo;

public class InputBillingRequestDTO {
    private String caseId;
    /**
     * This is a String, not a number, so no format or range is checked when it is set.
     */
    private String totalBilling;
    private String billingDate;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getTotalBilling() {
        return totalBilling;
    }

    public void setTotalBilling(String totalBilling) {
        this.totalBilling = totalBilling;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }
}
