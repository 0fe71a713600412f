/*
 * Holds a policy's room entitlement as seven text fields covering price, plan, ICU days and price,
 * plan code, deductible and bed, with plain accessors.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseInformationPolicyRoom
{
    /**
     * All seven start null and are stored as strings, so non-numeric values in price, icuDay,
     * icuPrice or deductible are accepted here and callers must parse them before comparing or
     * adding.
     */
    private String price, plan, icuDay, icuPrice, planCode, deductible, bed;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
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

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getDeductible() {
        return deductible;
    }

    public void setDeductible(String deductible) {
        this.deductible = deductible;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }
}
