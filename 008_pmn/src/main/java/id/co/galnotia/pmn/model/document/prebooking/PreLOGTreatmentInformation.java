/*
 * Treatment block of a pre-booking document: admission date, provider, doctor, a medical-record
 * object, treatment room, a diagnosis code and room information. Every field starts non-null,
 * including new DocumentAdditionalProperties and PreLOGRoomInformation objects, so
 * DocumentPreLOG's Json.encode finds an object here unless a setter passed null. The fields inside
 * the room information still start null.
 */
package id.co.galnotia.pmn.model.document.prebooking;

import id.co.galnotia.pmn.model.document.DocumentAdditionalProperties;

public class PreLOGTreatmentInformation {
    private String admissionDate = "";
    private String providerName = "";
    private String doctorName = "";
    /**
     * Built for each instance, so two treatment blocks share a medical record only if a setter
     * passes the same object to both.
     */
    private DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();
    private String treatmentRoom = "";
    private String icd = "";

    private PreLOGRoomInformation roomInformation = new PreLOGRoomInformation();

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

    public DocumentAdditionalProperties getMedicalRecord() {
        return medicalRecord;
    }

    public void setMedicalRecord(DocumentAdditionalProperties medicalRecord) {
        this.medicalRecord = medicalRecord;
    }

    public String getTreatmentRoom() {
        return treatmentRoom;
    }

    public void setTreatmentRoom(String treatmentRoom) {
        this.treatmentRoom = treatmentRoom;
    }

    public String getIcd() {
        return icd;
    }

    public void setIcd(String icd) {
        this.icd = icd;
    }

    public PreLOGRoomInformation getRoomInformation() {
        return roomInformation;
    }

    /**
     * Keeps the caller's object by reference. Passing null makes roomInformation encode as bare
     * null.
     */
    public void setRoomInformation(PreLOGRoomInformation roomInformation) {
        this.roomInformation = roomInformation;
    }
}
