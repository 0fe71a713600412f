/*
 * Holds treatment information as a serializable bean and renders it as hand-built JSON-like text.
 * It covers admission, provider, doctor, stay and cost fields plus nested medical-record and room
 * objects. toString and toStringLml each concatenate a different subset of fields and insert the
 * nested objects through their own toString. Both wrap the build in a try because getAdmissionDate
 * declares ParseException. On that exception they print the stack trace and return the exception
 * message in place of the text.
 */
package id.co.galnotia.pmn.model.document;

import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordRoomInformation;

import java.io.Serializable;
import java.text.ParseException;

/**
 * Java serialization also writes the DocumentAdditionalProperties and
 * DocumentMedicalRecordRoomInformation fields, so those classes must be serializable too for it to
 * succeed.
 */
public class DocumentTreatmentInformation implements Serializable {

	private String admissionDate = "";
	private String providerName = "";
	private String doctorName = "";
	/**
	 * Starts as a fresh object so both string methods can call toString on it without a null
	 * check. Passing null to setMedicalRecord makes them throw NullPointerException.
	 */
	private DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();
	private String estimatedLos = "";
	private String hospitalizationPlan;
	/**
	 * Same as medicalRecord for room. roomLevel also starts non-null, but neither string method
	 * reads it.
	 */
	private DocumentMedicalRecordRoomInformation room = new DocumentMedicalRecordRoomInformation();
	private DocumentMedicalRecordRoomInformation roomLevel = new DocumentMedicalRecordRoomInformation();
	/**
	 * bed and icdX get their empty values in the constructor rather than here and, like roomLevel,
	 * appear in neither output string.
	 */
	private String bed;
	private String estimatedCost = "";
	private String icdX;
	private String costEstimation;
	
	/**
	 * Together with the field initializers this leaves hospitalizationPlan as the only String
	 * starting null, and it prints as an empty value in toStringLml.
	 */
	public DocumentTreatmentInformation() {
		this.bed = "";
		this.icdX = "";
		this.costEstimation = "";
	}
	
	/**
	 * Only returns the field. The declared ParseException is checked, so every caller must catch
	 * or declare it, which is why both string methods use try.
	 */
	public String getAdmissionDate() throws ParseException {
		return admissionDate;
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
		try {
			// Wraps String values in quotes with no escaping, while medicalRecord and room are
			// inserted unquoted. A null String prints as the text null, so after
			// setCostEstimation(null) the output contains "costEstimation" :"null".
			return "{\"admissionDate\" :\"" + this.getAdmissionDate() +
					"\",\"providerName\" :\"" + this.getProviderName() + 
					"\",\"doctorName\" :\"" + this.getDoctorName() + 
					"\",\"medicalRecord\" :" + this.getMedicalRecord().toString() + 
					",\"estimatedLos\" :\"" + this.getEstimatedLos() + 
					"\",\"room\" :" + this.getRoom().toString() +
					",\"estimatedCost\" :\"" + this.getEstimatedCost() + "\"" + 
					",\"costEstimation\" :\"" + this.getCostEstimation() + "\"" +
					"}";
		}catch(ParseException e) {
			e.printStackTrace();
			return e.getMessage();
		}
	}
	
	public String toStringLml() {
		try {
			// Differs from toString by adding hospitalizationPlan and leaving out estimatedLos and
			// costEstimation.
			return "{\"admissionDate\" :\"" + this.getAdmissionDate() +
					"\",\"providerName\" :\"" + this.getProviderName() + 
					"\",\"doctorName\" :\"" + this.getDoctorName() + 
					"\",\"medicalRecord\" :" + this.getMedicalRecord().toString() + 
					",\"hospitalizationPlan\" :\"" + (this.getHospitalizationPlan() == null ? "" : this.getHospitalizationPlan()) + 
					"\",\"room\" :" + this.getRoom().toString() +
					",\"estimatedCost\" :\"" + this.getEstimatedCost() + "\"" + 
					"}";
		}catch(ParseException e) {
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
}
