/*
 * Describes a requested room for a prebooking: class, name, bed count, a price, whether the room
 * matches the plan, and a free-text assignment note, all held as plain mutable fields with no
 * validation.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.create;

public class PmnPrebookingCreateReqRoomInformation {
  
  private String  roomClass;
  private float   price;
  private int     numberOfBed;
  private String  roomName;
  private boolean asPlan;
  private String  roomAssignmentNote;
  
  public String getRoomClass() {
    return roomClass;
  }
  
  public void setRoomClass(String roomClass) {
    this.roomClass = roomClass;
  }
  
  public float getPrice() {
    return price;
  }
  
  /**
   * Accepts an int that Java widens into the float field, so prices set here are whole numbers
   * while getPrice returns a float.
   */
  public void setPrice(int price) {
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
