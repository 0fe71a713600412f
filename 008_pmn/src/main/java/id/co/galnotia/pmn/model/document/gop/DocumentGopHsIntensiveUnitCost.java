/*
 * Holds a quantity and the submitted, approved and declined intensive unit cost amounts as display
 * strings, with no arithmetic between them.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsIntensiveUnitCost {
    /**
     * With these defaults, a fresh object reads as quantity "0" and amounts "0,00" (a comma before
     * two decimals) rather than null, and a setter given null replaces the default with null.
     */
    private String intensiveUnitCostQty = "0";
    private String intensiveUnitCostSubmitted = "0,00";
    private String intensiveUnitCostApproved = "0,00";
    private String intensiveUnitCostDecline = "0,00";

    public String getIntensiveUnitCostQty() {
        return intensiveUnitCostQty;
    }

    public void setIntensiveUnitCostQty(String intensiveUnitCostQty) {
        this.intensiveUnitCostQty = intensiveUnitCostQty;
    }

    public String getIntensiveUnitCostSubmitted() {
        return intensiveUnitCostSubmitted;
    }

    public void setIntensiveUnitCostSubmitted(String intensiveUnitCostSubmitted) {
        this.intensiveUnitCostSubmitted = intensiveUnitCostSubmitted;
    }

    public String getIntensiveUnitCostApproved() {
        return intensiveUnitCostApproved;
    }

    public void setIntensiveUnitCostApproved(String intensiveUnitCostApproved) {
        this.intensiveUnitCostApproved = intensiveUnitCostApproved;
    }

    public String getIntensiveUnitCostDecline() {
        return intensiveUnitCostDecline;
    }

    public void setIntensiveUnitCostDecline(String intensiveUnitCostDecline) {
        this.intensiveUnitCostDecline = intensiveUnitCostDecline;
    }
}
