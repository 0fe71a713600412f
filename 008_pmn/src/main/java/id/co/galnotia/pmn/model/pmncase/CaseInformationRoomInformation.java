/*
 * Describes an assigned room with typed values: class and name as text, price as a float and bed
 * count as an int. It also holds an as-plan flag and a free-text assignment note.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseInformationRoomInformation
{
    private String roomClass;
    /**
     * Stored as float, which keeps about seven significant digits: setting 12345678.9f yields
     * 12345679.0.
     */
    private float price;
    /**
     * Defaults to 0, so an unset count cannot be told apart from a real zero.
     */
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

    /**
     * Uses a get prefix for a boolean; Jackson still maps it to the asPlan property.
     */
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
