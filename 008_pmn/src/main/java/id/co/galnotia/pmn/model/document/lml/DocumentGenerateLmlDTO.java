/*
 * Collects the data for generating an LML document: sent date and time, patient, payor benefit and
 * treatment information, doctor type, current date and the LML question data. The constructor sets
 * every string to empty and every nested part to a new object, so a fresh instance has no null
 * fields. toString assembles JSON text by hand, using Json.encode for the nested parts.
 */
package id.co.galnotia.pmn.model.document.lml;

import id.co.galnotia.pmn.model.document.DocumentTreatmentInformation;
import id.co.galnotia.pmn.model.document.medicalrecord.DocumentMedicalRecordPatientInformation;

import io.vertx.core.json.Json;

public class DocumentGenerateLmlDTO {

	private String sentDate;
	private String sentTime;
	/**
	 * Typed with the medical record package's patient class, not
	 * DocumentGenerateLmlPatientInformationDTO from this package.
	 */
	private DocumentMedicalRecordPatientInformation patientInformation;
	private DocumentGenerateLmlPayorBenefitInformationDTO payorBenefitInformation;
	/**
	 * Typed with the shared DocumentTreatmentInformation, not DocumentGenerateLmlHospitalDTO from
	 * this package.
	 */
	private DocumentTreatmentInformation treatmentInformation;
	private String doctorType;
	private String currentDate;
	private DocumentGenerateLmlDataDTO lml;

	public DocumentGenerateLmlDTO() {
		this.sentDate = "";
		this.sentTime = "";
		this.patientInformation = new DocumentMedicalRecordPatientInformation();
		this.payorBenefitInformation = new DocumentGenerateLmlPayorBenefitInformationDTO();
		this.treatmentInformation = new DocumentTreatmentInformation();
		this.doctorType = "";
		this.currentDate = "";
		this.lml = new DocumentGenerateLmlDataDTO();
	}

	public String getSentDate() {
		return sentDate;
	}

	public void setSentDate(String sentDate) {
		this.sentDate = sentDate;
	}

	public String getSentTime() {
		return sentTime;
	}

	public void setSentTime(String sentTime) {
		this.sentTime = sentTime;
	}

	public DocumentMedicalRecordPatientInformation getPatientInformation() {
		return patientInformation;
	}

	public void setPatientInformation(DocumentMedicalRecordPatientInformation patientInformation) {
		this.patientInformation = patientInformation;
	}

	public DocumentGenerateLmlPayorBenefitInformationDTO getPayorBenefitInformation() {
		return payorBenefitInformation;
	}

	public void setPayorBenefitInformation(DocumentGenerateLmlPayorBenefitInformationDTO payorBenefitInformation) {
		this.payorBenefitInformation = payorBenefitInformation;
	}

	public DocumentTreatmentInformation getTreatmentInformation() {
		return treatmentInformation;
	}

	public void setTreatmentInformation(DocumentTreatmentInformation treatmentInformation) {
		this.treatmentInformation = treatmentInformation;
	}

	public String getDoctorType() {
		return doctorType;
	}

	public void setDoctorType(String doctorType) {
		this.doctorType = doctorType;
	}

	public String getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public DocumentGenerateLmlDataDTO getLml() {
		return lml;
	}

	public void setLml(DocumentGenerateLmlDataDTO lml) {
		this.lml = lml;
	}

	@Override
	public String toString() {
		// Nested parts are written by Json.encode, which reads their getters, so the hand-written
		// toString of DocumentGenerateLmlPayorBenefitInformationDTO and DocumentGenerateLmlDataDTO
		// is not used here. Keys follow this line's order, with currentDate before doctorType.
		// Example: on a fresh object lml is encoded with an empty medicalInformation array, and
		// every payor value is a single space.
		return "{" + "\"sentDate\" :\"" + getSentDate() + "\",\"sentTime\" :\"" + getSentTime()
				+ "\",\"patientInformation\" :" + Json.encode(getPatientInformation())
				+ ",\"payorBenefitInformation\" :"
				+ Json.encode(getPayorBenefitInformation()) + ",\"treatmentInformation\" :"
				+ Json.encode(getTreatmentInformation()) + ",\"currentDate\" :\"" + getCurrentDate()
				+ "\",\"doctorType\" :\"" + getDoctorType() + "\",\"lml\" :" + Json.encode(getLml()) + "}";
	}
}
