package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

/**
 * Room asked for in a case-create request; copied field by field into CaseInformationRoomInformation.
 */
public class CaseCreateRequestRoomInformation implements Serializable {

    private String roomClass;
    private float price;
    private int numberOfBed;
    private String roomName;
    private boolean asPlan;
    private String roomAssignmentNote;

    public String getRoomClass() {
        return roomClass;
    }

    public void setRoomClass(String roomClass) {
        this.roomClass = roomClass;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getNumberOfBed() {
        return numberOfBed;
    }

    public void setNumberOfBed(int numberOfBed) {
        this.numberOfBed = numberOfBed;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean getAsPlan() {
        return asPlan;
    }

    public void setAsPlan(boolean asPlan) {
        this.asPlan = asPlan;
    }

    public String getRoomAssignmentNote() {
        return roomAssignmentNote;
    }

    public void setRoomAssignmentNote(String roomAssignmentNote) {
        this.roomAssignmentNote = roomAssignmentNote;
    }
}
