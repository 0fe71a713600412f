/*
 * Holds one room line of a request as four text fields: a quantity and the submitted, approved and
 * declined costs. Each value is stored and returned exactly as set, with no parsing and no check
 * between them.
 */
package id.co.galnotia.pmn.model.document.gop;

/**
 * Kamar
 */
public class DocumentGopHsRoomReq {


    /**
     * No field has an initial value, so each getter returns null until its setter has been called.
     */
    private String costRoomDecline;
    private String qty;
    private String costRoomApproved;
    private String costRoomSubmitted;

    public String getCostRoomDecline() {
        return costRoomDecline;
    }

    public void setCostRoomDecline(String costRoomDecline) {
        this.costRoomDecline = costRoomDecline;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCostRoomApproved() {
        return costRoomApproved;
    }

    public void setCostRoomApproved(String costRoomApproved) {
        this.costRoomApproved = costRoomApproved;
    }

    public String getCostRoomSubmitted() {
        return costRoomSubmitted;
    }

    public void setCostRoomSubmitted(String costRoomSubmitted) {
        this.costRoomSubmitted = costRoomSubmitted;
    }

}
