/*
 * Holds room details for DocumentInformedConsentDTO.roomInformation. Price and number of beds are
 * strings like every other field, so no numeric parsing or range check happens here. With no
 * constructor, each field reads null until its setter stores a value.
 */
package id.co.galnotia.pmn.doc.dto;

public class DocumentRoomInformationDTO {

    /**
     * Kept as text, so "1.000" and "1000" are stored as different values.
     */
    private String price;
    private String roomClass;
    private String numberOfBed;
    private String asPlan;
    private String roomAssignmentNote;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRoomClass() {
        return roomClass;
    }

    public void setRoomClass(String roomClass) {
        this.roomClass = roomClass;
    }

    public String getNumberOfBed() {
        return numberOfBed;
    }

    public void setNumberOfBed(String numberOfBed) {
        this.numberOfBed = numberOfBed;
    }

    public String getAsPlan() {
        return asPlan;
    }

    public void setAsPlan(String asPlan) {
        this.asPlan = asPlan;
    }

    public String getRoomAssignmentNote() {
        return roomAssignmentNote;
    }

    public void setRoomAssignmentNote(String roomAssignmentNote) {
        this.roomAssignmentNote = roomAssignmentNote;
    }
}
