package id.co.galnotia.pmn.model.document.topup.log;

import id.co.galnotia.pmn.model.document.DocumentAdditionalProperties;

import io.vertx.core.json.Json;

import java.text.ParseException;

/**
 * The String fields default to the empty string and the nested records are built up front.
 * hospitalizationPlan has no default and stays null until set.
 */
public class TopUpLogTreatmentInformation {

	private String admissionDate = "";
	private String providerName = "";
	private String doctorName = "";

	private DocumentAdditionalProperties medicalRecord = new DocumentAdditionalProperties();

	private String estimatedLos = "";
	private String hospitalizationPlan;

	private TopUpLogTreatmentInformationRoomLevel roomLevel = new TopUpLogTreatmentInformationRoomLevel();

	private String bed;

	private String costEstimation = "";

	/**
	 * bed is set here rather than at its declaration. It starts as the empty string like the other
	 * defaulted fields.
	 */
	public TopUpLogTreatmentInformation() {
		this.bed = "";

	}

	/**
	 * @return the admissionDate
	 * @throws ParseException
	 */
	public String getAdmissionDate() throws ParseException {

		// Declared to throw ParseException, so every caller, toString included, must catch or
		// rethrow it.
		return admissionDate;
	}

	/**
	 * @return the hospitalizationPlan
	 */
	public String getHospitalizationPlan() {
		return hospitalizationPlan;
	}

	/**
	 * @param hospitalizationPlan the hospitalizationPlan to set
	 */
	public void setHospitalizationPlan(String hospitalizationPlan) {
		this.hospitalizationPlan = hospitalizationPlan;
	}

	/**
	 * @param admissionDate the admissionDate to set
	 */
	public void setAdmissionDate(String admissionDate) {
		this.admissionDate = admissionDate;
	}

	/**
	 * @return the providerName
	 */
	public String getProviderName() {
		return providerName;
	}

	/**
	 * @param providerName the providerName to set
	 */
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	/**
	 * @return the doctorName
	 */
	public String getDoctorName() {
		return doctorName;
	}

	/**
	 * @param doctorName the doctorName to set
	 */
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	/**
	 * @return the medicalRecord
	 */
	public DocumentAdditionalProperties getMedicalRecord() {
		return medicalRecord;
	}

	/**
	 * @param medicalRecord the medicalRecord to set
	 */
	public void setMedicalRecord(DocumentAdditionalProperties medicalRecord) {
		this.medicalRecord = medicalRecord;
	}

	/**
	 * @return the estimatedLos
	 */
	public String getEstimatedLos() {
		return estimatedLos;
	}

	/**
	 * @param estimatedLos the estimatedLos to set
	 */
	public void setEstimatedLos(String estimatedLos) {
		this.estimatedLos = estimatedLos;
	}

	/**
	 * @return the costEstimation
	 */
	public String getCostEstimation() {
		return costEstimation;
	}

	/**
	 * @param costEstimation the costEstimation to set
	 */
	public void setCostEstimation(String costEstimation) {
		this.costEstimation = costEstimation;
	}

	/**
	 * @return the roomLevel
	 */
	public TopUpLogTreatmentInformationRoomLevel getRoomLevel() {
		return roomLevel;
	}

	/**
	 * @param roomLevel the roomLevel to set
	 */
	public void setRoomLevel(TopUpLogTreatmentInformationRoomLevel roomLevel) {
		this.roomLevel = roomLevel;
	}

	/**
	 * @return the bed
	 */
	public String getBed() {
		return bed;
	}

	/**
	 * @param bed the bed to set
	 */
	public void setBed(String bed) {
		this.bed = bed;
	}

	/**
	 * Hand-built JSON. medicalRecord goes in through its own toString and roomLevel through
	 * Json.encode, so those two values take whatever shape those calls produce.
	 */
	@Override
	public String toString() {

		try {
			return "{" + "\"admissionDate\" :\"" + this.getAdmissionDate() + "\"" + ",\"providerName\" :\""
					+ this.getProviderName() + "\"" + ",\"doctorName\" :\"" + this.getDoctorName() + "\""
					+ ",\"bed\" :\"" + this.getBed() + "\"" + ",\"medicalRecord\" :" + this.getMedicalRecord()
					+ ",\"estimatedLos\" :\"" + this.getEstimatedLos() + "\"" + ",\"roomLevel\" :"
					+ Json.encode(this.getRoomLevel()) + ",\"costEstimation\" :\"" + this.getCostEstimation() + "\"}";
		} catch (ParseException e) {
			// On ParseException the stack trace goes to standard error and the exception message
			// is returned in place of the JSON text.
			e.printStackTrace();
			return e.getMessage();
		}

	}
}
