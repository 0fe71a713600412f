/*
 * Holds the room side of a plan switch: ICU day and price, plan, deductible, entitled room and
 * fixed amount. Every value is a String, numeric-looking ones included, so any arithmetic or
 * comparison needs parsing by the caller, and null or empty values pass through unchanged.
 */
package id.co.galnotia.pmn.model.pmncase.switchplan;

public class PmnSwitchPlanRoom {
    private String icuDay;
    /**
     * Stored as text, with no numeric check or currency handling here.
     */
    private String icuPrice;
    private String plan;
    private String deductible;
    private String entitleRoom;
    private String fixedAmount;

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

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getDeductible() {
        return deductible;
    }

    public void setDeductible(String deductible) {
        this.deductible = deductible;
    }

    public String getEntitleRoom() {
        return entitleRoom;
    }

    public void setEntitleRoom(String entitleRoom) {
        this.entitleRoom = entitleRoom;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }
}
