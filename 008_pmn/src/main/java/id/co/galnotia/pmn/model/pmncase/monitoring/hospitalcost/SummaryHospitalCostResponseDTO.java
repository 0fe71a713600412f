/*
 * Holds a patient name with that patient's billing and a total billing amount, both as primitive
 * doubles.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost;

public class SummaryHospitalCostResponseDTO {
    private String patientName;
    /**
     * Primitive doubles default to 0.0, so an unset amount cannot be told apart from a real zero
     * bill.
     */
    private double patientBilling;
    private double totalBilling;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public double getPatientBilling() {
        return patientBilling;
    }

    public void setPatientBilling(double patientBilling) {
        this.patientBilling = patientBilling;
    }

    public double getTotalBilling() {
        return totalBilling;
    }

    public void setTotalBilling(double totalBilling) {
        this.totalBilling = totalBilling;
    }
}
