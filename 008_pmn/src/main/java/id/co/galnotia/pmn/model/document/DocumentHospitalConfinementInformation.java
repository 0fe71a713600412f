/*
 * Holds hospital confinement details as plain strings plus a nested properties object and a nested
 * room object. toString builds JSON-shaped text and splices in the nested objects' own toString
 * output without quotes. Both nested objects are created with the instance, so toString works on a
 * fresh object. Replacing either one with null makes toString throw NullPointerException.
 */
package id.co.galnotia.pmn.model.document;

import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRoomInformation;

import java.text.ParseException;

public class DocumentHospitalConfinementInformation {
    private String  admissionDate = "";
    private String  providerName = "";
    private String  doctorName = "";
    private DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();
    private String hospitalizationPlan = "";
    private DocumentMedicalRecordRoomInformation room = new DocumentMedicalRecordRoomInformation();
    private String  estimatedCost = "";

    /**
     * Declares ParseException although its body only returns the stored string, so every caller,
     * toString included, has to catch or declare it.
     */
    public String getAdmissionDate() throws ParseException {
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

    public String getHospitalizationPlan() {
        return hospitalizationPlan;
    }

    public void setHospitalizationPlan(String hospitalizationPlan) {
        this.hospitalizationPlan = hospitalizationPlan;
    }

    public DocumentMedicalRecordRoomInformation getRoom() {
        return room;
    }

    public void setRoom(DocumentMedicalRecordRoomInformation room) {
        this.room = room;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    @Override
    public String toString() {
        try {
            // Nested values are inserted without surrounding quotes, unlike the string fields, so
            // they appear as whatever text their own toString returns.
            return "{" +
                    "\"admissionDate\" :\"" + getAdmissionDate() + "\"" +
                    ",\"providerName\" :\"" + getProviderName() + "\"" +
                    ",\"doctorName\" :\"" + getDoctorName() + "\"" +
                    ",\"medicalRecord\" :" + getMedicalRecord().toString() +
                    ",\"hospitalizationPlan\" :\"" + getHospitalizationPlan() + "\"" +
                    ",\"room\" :" + getRoom().toString() +
                    ",\"estimatedCost\" :\"" + getEstimatedCost() + "\"" +
                    "}";
        } catch (ParseException e) {
            // On ParseException the result is the exception message rather than JSON, but with the
            // current getter this branch is not reached.
            e.printStackTrace();
            return e.getMessage();
        }
    }
}
