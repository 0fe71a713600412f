/*
 * Carries one ambulance cost entry as text: a quantity plus submitted, approved and declined
 * amounts. Unlike DocumentGopHsAmbulanceCost, its fields have no defaults and start as null. Its
 * quantity property is named qty, not ambulanceCostQty.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsAmbulanceCostReq {
    private String qty;
    private String ambulanceCostApproved;
    private String ambulanceCostDecline;
    private String ambulanceCostSubmitted;

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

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

    public String getAmbulanceCostSubmitted() {
        return ambulanceCostSubmitted;
    }

    public void setAmbulanceCostSubmitted(String ambulanceCostSubmitted) {
        this.ambulanceCostSubmitted = ambulanceCostSubmitted;
    }
}
