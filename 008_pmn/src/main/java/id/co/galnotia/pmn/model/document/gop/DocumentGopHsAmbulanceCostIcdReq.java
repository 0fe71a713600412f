/*
 * Carries ambulance costs tied to one icd entry, identified by both icdName and icdCode, with
 * submitted, approved and declined amounts as text. All five fields start as null, and nothing
 * here checks that name and code match or that the amounts are numeric.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsAmbulanceCostIcdReq {
    /**
     * Name and code are stored separately, so setting one does not update the other.
     */
    private String icdName;
    private String icdCode;
    private String ambulanceCostIcdSubmitted;
    private String ambulanceCostIcdApproved;
    private String ambulanceCostIcdDecline;

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public String getAmbulanceCostIcdSubmitted() {
        return ambulanceCostIcdSubmitted;
    }

    public void setAmbulanceCostIcdSubmitted(String ambulanceCostIcdSubmitted) {
        this.ambulanceCostIcdSubmitted = ambulanceCostIcdSubmitted;
    }

    public String getAmbulanceCostIcdApproved() {
        return ambulanceCostIcdApproved;
    }

    public void setAmbulanceCostIcdApproved(String ambulanceCostIcdApproved) {
        this.ambulanceCostIcdApproved = ambulanceCostIcdApproved;
    }

    public String getAmbulanceCostIcdDecline() {
        return ambulanceCostIcdDecline;
    }

    public void setAmbulanceCostIcdDecline(String ambulanceCostIcdDecline) {
        this.ambulanceCostIcdDecline = ambulanceCostIcdDecline;
    }
}
