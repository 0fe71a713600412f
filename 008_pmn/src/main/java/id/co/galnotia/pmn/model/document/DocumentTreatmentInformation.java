/*
 * Models treatment details for a case, such as admission, provider, doctor, stay length, room and
 * cost, and renders two JSON-shaped text forms of part of them. The medical record and the two
 * room objects are created up front, and the constructor sets bed and costEstimation to empty
 * strings, so every value toString reads is non-null on a new instance. toString and toStringLml
 * build their output by concatenation from the getters and the nested objects' own toString. The
 * three ICD fields are bound to upper-case JSON keys through Jackson annotations.
 */
package id.co.galnotia.pmn.model.document;

import com.fasterxml.jackson.annotation.JsonProperty;

import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRoomInformation;

import java.io.Serializable;
import java.text.ParseException;

public class DocumentTreatmentInformation implements Serializable {
    /**
     * Some fields start as "" and others as null. The two toString variants render a null String
     * as the text null inside quotes, except hospitalizationPlan, which prints empty, so these
     * defaults decide what an untouched instance prints.
     */
    private String admissionDate = "";
    private String providerName = "";
    private String doctorName = "";
    /**
     * toString and toStringLml call toString on this object and on room without a null check, and
     * catch only ParseException, so both must stay non-null whenever either method runs.
     */
    private DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();
    private String estimatedLos = "";
    private String hospitalizationPlan;
    private DocumentMedicalRecordRoomInformation room = new DocumentMedicalRecordRoomInformation();
    /**
     * roomLevel is created like room, but neither string form reads it.
     */
    private DocumentMedicalRecordRoomInformation roomLevel = new DocumentMedicalRecordRoomInformation();
    private String bed;
    private String estimatedCost = "";
    private String icdX;
    private String costEstimation;
    private String othersBed;
    private String medicalRecordNo;
    /**
     * Jackson reads and writes this field under the key ICD instead of icd, and ICDCode and
     * ICDDesc below work the same way; the getters and setters share the renamed key because
     * Jackson matches them to the annotated field by name.
     */
    @JsonProperty("ICD")
    private String icd;
    @JsonProperty("ICDCode")
    private String icdcode;
    @JsonProperty("ICDDesc")
    private String icddesc;

    /**
     * bed and costEstimation get empty defaults here rather than at declaration; Jackson builds
     * instances through this no-argument constructor, so keys missing from the input keep these
     * values.
     */
    public DocumentTreatmentInformation() {
        this.bed = "";
        this.costEstimation = "";
    }

    /**
     * Only returns the stored field, yet the declared ParseException forces every caller,
     * including both string builders below, to catch or declare it.
     */
    public String getAdmissionDate() throws ParseException {
        return this.admissionDate;
    }

    public String getHospitalizationPlan() {
        return hospitalizationPlan;
    }

    public void setHospitalizationPlan(String hospitalizationPlan) {
        this.hospitalizationPlan = hospitalizationPlan;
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

    public String getEstimatedLos() {
        return estimatedLos;
    }

    public void setEstimatedLos(String estimatedLos) {
        this.estimatedLos = estimatedLos;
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

    public DocumentMedicalRecordRoomInformation getRoomLevel() {
        return roomLevel;
    }

    public void setRoomLevel(DocumentMedicalRecordRoomInformation roomLevel) {
        this.roomLevel = roomLevel;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getIcdX() {
        return icdX;
    }

    public void setIcdX(String icdX) {
        this.icdX = icdX;
    }

    @Override
    public String toString() {
        // String values go between quotes as they are, with no escaping, while medicalRecord and
        // room are inserted unquoted from their own toString. On a new instance costEstimation
        // prints as an empty string, not null, because the constructor set it.
        try {
            return "{\"admissionDate\" :\"" + this.getAdmissionDate() + "\",\"providerName\" :\""
                    + this.getProviderName() + "\",\"doctorName\" :\"" + this.getDoctorName()
                    + "\",\"medicalRecord\" :" + this.getMedicalRecord().toString() + ",\"estimatedLos\" :\""
                    + this.getEstimatedLos() + "\",\"room\" :" + this.getRoom().toString() + ",\"estimatedCost\" :\""
                    + this.getEstimatedCost() + "\",\"costEstimation\" :\"" + this.getCostEstimation() + "\"}";
        } catch (ParseException e) {
            // On the checked exception the stack trace goes to standard error and the bare message
            // is returned in place of the JSON text, so callers then get a non-JSON string.
            e.printStackTrace();
            return e.getMessage();
        }
    }

    public String toStringLml() {
        // Same shape as toString, but hospitalizationPlan replaces estimatedLos and
        // costEstimation, and the output ends at estimatedCost.
        try {
            return "{\"admissionDate\" :\"" + this.getAdmissionDate() + "\",\"providerName\" :\""
                    + this.getProviderName() + "\",\"doctorName\" :\"" + this.getDoctorName()
                    + "\",\"medicalRecord\" :" + this.getMedicalRecord().toString() + ",\"hospitalizationPlan\" :\""
                    + (this.getHospitalizationPlan() == null ? "" : this.getHospitalizationPlan()) + "\",\"room\" :" + this.getRoom().toString()
                    + ",\"estimatedCost\" :\"" + this.getEstimatedCost() + "\"}";
        } catch (ParseException e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }

    public String getCostEstimation() {
        return costEstimation;
    }

    public void setCostEstimation(String costEstimation) {
        this.costEstimation = costEstimation;
    }

    public String getOthersBed() {
        return othersBed;
    }

    public void setOthersBed(String othersBed) {
        this.othersBed = othersBed;
    }

    public String getMedicalRecordNo() {
        return medicalRecordNo;
    }

    public void setMedicalRecordNo(String medicalRecordNo) {
        this.medicalRecordNo = medicalRecordNo;
    }

    public String getIcd() {
        return icd;
    }

    public void setIcd(String icd) {
        this.icd = icd;
    }

    public String getIcdcode() {
        return icdcode;
    }

    public void setIcdcode(String icdcode) {
        this.icdcode = icdcode;
    }

    public String getIcddesc() {
        return icddesc;
    }

    public void setIcddesc(String icddesc) {
        this.icddesc = icddesc;
    }

}
