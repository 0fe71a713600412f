/*
 * Describes the room part of a daily monitoring record: room name, class, bed, price text and
 * treatment-room details, all as strings. The no-argument constructor fills every field with an
 * empty string, while the eight-argument one takes each value positionally.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RoomInformation {
    private String name;

    /**
     * class is a Java keyword, so the field is named _class and the Jackson annotation maps it to
     * the JSON property "class".
     */
    @JsonProperty("class")
    private String _class;

    private String bed;

    private String roomPrice;

    private String treatmentRoom;

    private String lowPrice;

    private String highPrice;

    private String otherTreatmentRoom;

    /**
     * Jackson can use this constructor when reading JSON; properties missing from the input keep
     * "", so {"name":"A"} gives name "A" and every other field "", while an explicit JSON null
     * still sets null.
     */
    public RoomInformation(){
        this.name="";
        this._class="";
        this.bed="";
        this.roomPrice="";
        this.treatmentRoom="";
        this.lowPrice="";
        this.highPrice="";
        this.otherTreatmentRoom="";
    }

    /**
     * All eight parameters are strings taken by position, so swapping two arguments such as
     * lowPrice and highPrice compiles without error; null arguments are stored as null, unlike the
     * empty-string defaults.
     */
    public RoomInformation(String name,String _class,String bed,String roomPrice,String treatmentRoom,String lowPrice,String highPrice,String otherTreatmentRoom){
        this.name=name;
        this._class=_class;
        this.bed=bed;
        this.roomPrice=roomPrice;
        this.treatmentRoom=treatmentRoom;
        this.lowPrice=lowPrice;
        this.highPrice=highPrice;
        this.otherTreatmentRoom=otherTreatmentRoom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public String getTreatmentRoom() {
        return treatmentRoom;
    }

    public void setTreatmentRoom(String treatmentRoom) {
        this.treatmentRoom = treatmentRoom;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public String getOtherTreatmentRoom() {
        return otherTreatmentRoom;
    }

    public void setOtherTreatmentRoom(String otherTreatmentRoom) {
        this.otherTreatmentRoom = otherTreatmentRoom;
    }
}
