/*
 * Holds the treatment part of an interim bill: admission date, provider, doctor, medical record
 * data, estimated length of stay, room level, bed and cost estimate. The constructor fills every
 * field with an empty string or a new empty object, and toString writes the fields as JSON text in
 * its own key order.
 */
package id.co.galnotia.pmn.model.document.interimbill;

import com.fasterxml.jackson.annotation.JsonInclude;

import id.co.galnotia.pmn.model.document.DocumentAdditionalProperties;

import io.vertx.core.json.Json;

/**
 * Since the constructor leaves no field null, a field drops out of Jackson output only after a
 * setter stores null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InterimBillTreatmentInformation {

	private String admissionDate;
	private String providerName;
	private String doctorName;
	/**
	 * Reached through getMedicalRecord and setMedicalRecord, so outside this class the value goes
	 * by medicalRecord, as the toString key shows.
	 */
	private DocumentAdditionalProperties medicalRecordNo;
	private String estimatedLos;
	private InterimBillTreatmentInformationRoomLevel roomLevel;
	private String bed;
	private String costEstimation;

	public InterimBillTreatmentInformation() {
		this.admissionDate = "";
		this.providerName = "";
		this.doctorName = "";
		this.medicalRecordNo = new DocumentAdditionalProperties();
		this.estimatedLos = "";
		this.roomLevel = new InterimBillTreatmentInformationRoomLevel();
		this.bed = "";
		this.costEstimation = "";
	}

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
		return medicalRecordNo;
	}

	public void setMedicalRecord(DocumentAdditionalProperties medicalRecord) {
		this.medicalRecordNo = medicalRecord;
	}

	public String getEstimatedLos() {
		return estimatedLos;
	}

	public void setEstimatedLos(String estimatedLos) {
		this.estimatedLos = estimatedLos;
	}

	public String getCostEstimation() {
		return costEstimation;
	}

	public void setCostEstimation(String costEstimation) {
		this.costEstimation = costEstimation;
	}

	public InterimBillTreatmentInformationRoomLevel getRoomLevel() {
		return roomLevel;
	}

	public void setRoomLevel(InterimBillTreatmentInformationRoomLevel roomLevel) {
		this.roomLevel = roomLevel;
	}

	public String getBed() {
		return bed;
	}

	public void setBed(String bed) {
		this.bed = bed;
	}

	@Override
	public String toString() {
		// Strings are copied between quotes unchanged; medicalRecord is joined by plain
		// concatenation, so its text comes from DocumentAdditionalProperties.toString, while
		// roomLevel goes through Json.encode. On a fresh object the text starts {"admissionDate"
		// :"","providerName" :"".
		return "{" + "\"admissionDate\" :\"" + getAdmissionDate() + "\",\"providerName\" :\"" + getProviderName()
				+ "\",\"doctorName\" :\"" + getDoctorName() + "\",\"bed\" :\"" + getBed() + "\",\"medicalRecord\" :"
				+ getMedicalRecord() + ",\"estimatedLos\" :\"" + getEstimatedLos()
				+ "\",\"roomLevel\" :" + Json.encode(getRoomLevel())
				+ ",\"costEstimation\" :\"" + getCostEstimation() + "\"}";
	}
}
