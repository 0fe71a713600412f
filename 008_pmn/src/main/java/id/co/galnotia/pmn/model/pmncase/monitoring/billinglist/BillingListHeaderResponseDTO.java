/*
 * Holds header values for a billing list: money amounts as primitive double, stay and date values
 * mixed between numbers and text, and the patient name. It only stores and returns these values.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring.billinglist;

public class BillingListHeaderResponseDTO {
    private double costLimit;
    /**
     * The stay count is an int but its limit is a String, so comparing the two needs a conversion.
     */
    private int lenghtOfStay;
    private String lengthOfStayLimit;
    private double totalClaim;
    /**
     * The admission date is plain text; no date format is checked.
     */
    private String admissionDate;
    private String patientName;

    public double getCostLimit() {
        return costLimit;
    }

    public void setCostLimit(double costLimit) {
        this.costLimit = costLimit;
    }

    /**
     * Returns the int field widened to long, so callers receive a long even though only int values
     * can be set.
     */
    public long getLenghtOfStay() {
        return lenghtOfStay;
    }

    public void setLenghtOfStay(int lenghtOfStay) {
        this.lenghtOfStay = lenghtOfStay;
    }

    public String getLengthOfStayLimit() {
        return lengthOfStayLimit;
    }

    public void setLengthOfStayLimit(String lengthOfStayLimit) {
        this.lengthOfStayLimit = lengthOfStayLimit;
    }

    public double getTotalClaim() {
        return totalClaim;
    }

    public void setTotalClaim(double totalClaim) {
        this.totalClaim = totalClaim;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
}
