/*
 * Holds one room accommodation cost line as four strings: a quantity plus submitted, approved and
 * declined amounts.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopRoomAccommodation {
    /**
     * Quantity is text, not a number, so a caller must parse it before doing arithmetic with it.
     */
    private String roomAccommodationCostQty;
    private String roomAccommodationCostSubmitted;
    private String roomAccommodationCostApproved;
    private String roomAccommodationCostDecline;

    /**
     * Amounts start as the text 0,00, which uses a comma as the decimal mark with two decimals,
     * and the quantity starts as 0, so an unfilled line reads as zero instead of null. Nothing
     * here parses these values or checks that approved plus declined equals submitted.
     */
    public DocumentGopRoomAccommodation(){
        this.roomAccommodationCostApproved = "0,00";
        this.roomAccommodationCostDecline = "0,00";
        this.roomAccommodationCostQty = "0";
        this.roomAccommodationCostSubmitted = "0,00";
    }

    public String getRoomAccommodationCostQty() {
        return roomAccommodationCostQty;
    }

    public void setRoomAccommodationCostQty(String roomAccommodationCostQty) {
        this.roomAccommodationCostQty = roomAccommodationCostQty;
    }

    public String getRoomAccommodationCostSubmitted() {
        return roomAccommodationCostSubmitted;
    }

    public void setRoomAccommodationCostSubmitted(String roomAccommodationCostSubmitted) {
        this.roomAccommodationCostSubmitted = roomAccommodationCostSubmitted;
    }

    public String getRoomAccommodationCostApproved() {
        return roomAccommodationCostApproved;
    }

    public void setRoomAccommodationCostApproved(String roomAccommodationCostApproved) {
        this.roomAccommodationCostApproved = roomAccommodationCostApproved;
    }

    public String getRoomAccommodationCostDecline() {
        return roomAccommodationCostDecline;
    }

    public void setRoomAccommodationCostDecline(String roomAccommodationCostDecline) {
        this.roomAccommodationCostDecline = roomAccommodationCostDecline;
    }
}
