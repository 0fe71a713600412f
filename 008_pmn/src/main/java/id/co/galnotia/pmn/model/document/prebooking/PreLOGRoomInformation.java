/*
 * Pairs a room class with its price, both held as text and null until set.
 * PreLOGTreatmentInformation holds one of these as its roomInformation.
 */
package id.co.galnotia.pmn.model.document.prebooking;

public class PreLOGRoomInformation {

    private String roomClass;
    private String price;

    public String getRoomClass() {
        return roomClass;
    }

    public void setRoomClass(String roomClass) {
        this.roomClass = roomClass;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
