/*
 * Room class and price for the care information, both held as text and null until assigned.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DocumentGopCareInformationRoomLevel {
    /**
     * Renames the roomClass property to class in Jackson JSON, matching the key toString writes.
     * The key cannot be used directly, because class is reserved as a Java field name.
     */
    @JsonProperty("class")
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

    @Override
    public String toString() {
        return "{" +
                "\"class\" :" + "\"" + getRoomClass() + "\"," +
                "\"price\" :" + "\"" + getPrice() + "\"" +
                "}";
    }
}
