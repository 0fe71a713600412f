/*
 * Holds room-user and admin names and phone fields, all null until set because there is no
 * explicit constructor, plus a map for extra named values.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.HashMap;
import java.util.Map;

public class HospitalUserInformation {

    private String roomUserName;
    private String roomUserTelp;
    private String adminName;
    private String adminTelp;
    /**
     * Starts as an empty HashMap and is never replaced; setAdditionalProperty puts one entry, a
     * repeated name replaces the earlier value, and getAdditionalProperties hands back this same
     * map, not a copy.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getRoomUserName() {
        return roomUserName;
    }

    public void setRoomUserName(String roomUserName) {
        this.roomUserName = roomUserName;
    }

    public String getRoomUserTelp() {
        return roomUserTelp;
    }

    public void setRoomUserTelp(String roomUserTelp) {
        this.roomUserTelp = roomUserTelp;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getAdminTelp() {
        return adminTelp;
    }

    public void setAdminTelp(String adminTelp) {
        this.adminTelp = adminTelp;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

}
