/*
 * Holds ambulance cost figures as text, with defaults that read as zero. The amounts default to
 * "0,00" and the quantity to "0", so an untouched instance still yields printable values.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsAmbulanceCost {
    /**
     * Amounts use a comma before two decimal places, while the quantity is a bare integer string.
     * Any value set later is stored as given, with no reformatting.
     */
    private String ambulanceCostApproved = "0,00";
    private String ambulanceCostDecline = "0,00";
    private String ambulanceCostQty = "0";
    private String ambulanceCostSubmitted = "0,00";

    public String getAmbulanceCostApproved() {
        return ambulanceCostApproved;
    }

    public void setAmbulanceCostApproved(String ambulanceCostApproved) {
        this.ambulanceCostApproved = ambulanceCostApproved;
    }

    public String getAmbulanceCostDecline() {
        return ambulanceCostDecline;
    }

    public void setAmbulanceCostDecline(String ambulanceCostDecline) {
        this.ambulanceCostDecline = ambulanceCostDecline;
    }

    public String getAmbulanceCostQty() {
        return ambulanceCostQty;
    }

    public void setAmbulanceCostQty(String ambulanceCostQty) {
        this.ambulanceCostQty = ambulanceCostQty;
    }

    public String getAmbulanceCostSubmitted() {
        return ambulanceCostSubmitted;
    }

    public void setAmbulanceCostSubmitted(String ambulanceCostSubmitted) {
        this.ambulanceCostSubmitted = ambulanceCostSubmitted;
    }
}
