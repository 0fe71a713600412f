/*
 * Holds a hospital id and a billing date, both as text, with no parsing or validation; an unset
 * field stays null.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost;

public class SummaryHospitalCostRequestDTO {
    private String hospitalId;
    private String billingDate;

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }
}
