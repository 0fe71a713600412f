/*
 * Holds the intensive unit cost line of a request as four strings: a quantity and the submitted,
 * approved and declined amounts. No field has a default, so each starts null, unlike
 * DocumentGopHsIntensiveUnitCost, which starts its fields at "0" and "0,00" and names the quantity
 * intensiveUnitCostQty instead of qty.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsIntensiveUnitCosReq {
    private String intensiveUnitCostDecline;
    private String qty;
    private String intensiveUnitCostApproved;
    private String intensiveUnitCostSubmitted;

    public String getIntensiveUnitCostDecline() {
        return intensiveUnitCostDecline;
    }

    public void setIntensiveUnitCostDecline(String intensiveUnitCostDecline) {
        this.intensiveUnitCostDecline = intensiveUnitCostDecline;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getIntensiveUnitCostApproved() {
        return intensiveUnitCostApproved;
    }

    public void setIntensiveUnitCostApproved(String intensiveUnitCostApproved) {
        this.intensiveUnitCostApproved = intensiveUnitCostApproved;
    }

    public String getIntensiveUnitCostSubmitted() {
        return intensiveUnitCostSubmitted;
    }

    public void setIntensiveUnitCostSubmitted(String intensiveUnitCostSubmitted) {
        this.intensiveUnitCostSubmitted = intensiveUnitCostSubmitted;
    }
}
