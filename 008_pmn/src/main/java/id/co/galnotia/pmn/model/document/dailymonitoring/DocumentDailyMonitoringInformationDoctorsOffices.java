/*
 * Holds the doctors and contact section of a daily monitoring document: three doctor names and,
 * for the treatment room and the admin office, an officer name with a phone number. Each field is
 * text, empty until set and stored as given.
 */
package id.co.galnotia.pmn.model.document.dailymonitoring;

public class DocumentDailyMonitoringInformationDoctorsOffices {

    /**
     * The three doctor fields are independent; nothing here requires the joint or consultant
     * doctor to differ from the treating one.
     */
    private String treatingDoctor = "";

    private String joinDoctor = "";

    private String consulentDoctor = "";

    private String officerNameTreatmentRoom = "";

    /**
     * Phone numbers are text, so leading zeros and symbols such as a plus sign survive exactly as
     * entered.
     */
    private String telTreatmentRoom = "";

    private String officerNameAdmin = "";

    private String telAdmin = "";

    public String getTreatingDoctor() {
        return treatingDoctor;
    }

    public void setTreatingDoctor(String treatingDoctor) {
        this.treatingDoctor = treatingDoctor;
    }

    public String getJoinDoctor() {
        return joinDoctor;
    }

    public void setJoinDoctor(String joinDoctor) {
        this.joinDoctor = joinDoctor;
    }

    public String getConsulentDoctor() {
        return consulentDoctor;
    }

    public void setConsulentDoctor(String consulentDoctor) {
        this.consulentDoctor = consulentDoctor;
    }

    public String getOfficerNameTreatmentRoom() {
        return officerNameTreatmentRoom;
    }

    public void setOfficerNameTreatmentRoom(String officerNameTreatmentRoom) {
        this.officerNameTreatmentRoom = officerNameTreatmentRoom;
    }

    public String getTelTreatmentRoom() {
        return telTreatmentRoom;
    }

    public void setTelTreatmentRoom(String telTreatmentRoom) {
        this.telTreatmentRoom = telTreatmentRoom;
    }

    public String getOfficerNameAdmin() {
        return officerNameAdmin;
    }

    public void setOfficerNameAdmin(String officerNameAdmin) {
        this.officerNameAdmin = officerNameAdmin;
    }

    public String getTelAdmin() {
        return telAdmin;
    }

    public void setTelAdmin(String telAdmin) {
        this.telAdmin = telAdmin;
    }

}
