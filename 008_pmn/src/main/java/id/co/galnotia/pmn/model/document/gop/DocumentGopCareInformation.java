/*
 * Groups the care details of a gop document: admission date, provider, doctor, additional
 * properties, icd, bed and a nested room level object. String fields default to empty strings, and
 * roomLevel defaults to a new DocumentGopCareInformationRoomLevel, so a fresh instance can be
 * printed at once. toString quotes each string value and embeds the room level's own toString
 * output as a nested object.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopCareInformation {
    private String admissionDate = "";
    private String providerName = "";
    private String doctorName = "";
    private String additionalProperties = "";
    private String icd = "";
    private String bed = "";

    /**
     * Created eagerly so toString can call roomLevel.toString() without a null check. Passing null
     * to setRoomLevel makes toString throw NullPointerException.
     */
    private DocumentGopCareInformationRoomLevel roomLevel = new DocumentGopCareInformationRoomLevel();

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

    public DocumentGopCareInformationRoomLevel getRoomLevel() {
        return roomLevel;
    }

    public void setRoomLevel(DocumentGopCareInformationRoomLevel roomLevel) {
        this.roomLevel = roomLevel;
    }

    public String getIcd() {
        return icd;
    }

    public void setIcd(String icd) {
        this.icd = icd;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    @Override
    public String toString() {
        // Example: with icd "A01" and an untouched room level, the output ends "icd"
        // :"A01","roomLevel" :{"class" :"null","price" :"null"}}, because the room level's fields
        // start as null.
        return "{" +
                "\"admissionDate\" :" + "\"" + getAdmissionDate() + "\"," +
                "\"providerName\" :" + "\"" + getProviderName() + "\"," +
                "\"doctorName\" :" + "\"" + getDoctorName() + "\"," +
                "\"additionalProperties\" :" + "\"" + getAdditionalProperties() + "\"," +
                "\"icd\" :" + "\"" + getIcd() + "\"," +
                "\"roomLevel\" :" + getRoomLevel().toString() + "" +
                "}";
    }
}
