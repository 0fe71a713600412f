/*
 * Holds a room class and a price as strings and prints them as a two-key object whose class key
 * matches the JSON name given by the annotation.
 */
package id.co.galnotia.pmn.model.document.log;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LOGCareInformationRoomLevel {
    /**
     * Maps to the JSON key "class" through the Jackson annotation.
     */
    @JsonProperty("class")
    private String roomClass;

    public String getRoomClass() {
        return roomClass;
    }

    public void setRoomClass(String roomClass) {
        this.roomClass = roomClass;
    }

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * For example, class VIP and price 1000 give {"class" :"VIP","price" :"1000"}; values are
     * inserted without escaping.
     */
    @Override
    public String toString() {
        return "{\"class\" :\"" + getRoomClass() + "\",\"price\" :\"" + getPrice() + "\"}";
    }
}
