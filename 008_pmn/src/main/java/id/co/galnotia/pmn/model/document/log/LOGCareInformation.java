/*
 * Holds the treatment details of a LOG letter: admission date, provider and doctor names,
 * additional properties text, icd, and a nested room level with class and price. The constructor
 * fills every string with empty text and creates the room level, so a new instance can be printed
 * or encoded straight away. toString builds a JSON-like object and hands the room level to that
 * object's own toString.
 */
package id.co.galnotia.pmn.model.document.log;

//BEGIN treatmentInformation
public class LOGCareInformation {
    private String admissionDate;
    private String providerName;
    private String doctorName;
    private String additionalProperties;

    private LOGCareInformationRoomLevel roomLevel;

    private String icd;

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(String additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public LOGCareInformationRoomLevel getRoomLevel() {
        return roomLevel;
    }

    public void setRoomLevel(LOGCareInformationRoomLevel roomLevel) {
        this.roomLevel = roomLevel;
    }

    public String getIcd() {
        return icd;
    }

    public void setIcd(String icd) {
        this.icd = icd;
    }

    /**
     * roomLevel is created here, but its class and price stay null, so they print as null inside
     * quotes until set.
     */
    public LOGCareInformation() {
        admissionDate = "";
        providerName = "";
        doctorName = "";
        additionalProperties = "";
        icd = "";
        roomLevel = new LOGCareInformationRoomLevel();
    }

    /**
     * roomLevel is inserted as a nested object without surrounding quotes. If roomLevel has been
     * set to null, getRoomLevel().toString() throws NullPointerException.
     */
    public String toString() {
        return "{\"admissionDate\" :\"" + getAdmissionDate() + "\",\"providerName\" :\"" + getProviderName()
                + "\",\"doctorName\" :\"" + getDoctorName() + "\",\"additionalProperties\" :\""
                + getAdditionalProperties() + "\",\"icd\" :\"" + getIcd() + "\",\"roomLevel\" :"
                + getRoomLevel().toString() + "}";
    }
}
