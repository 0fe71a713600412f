package id.co.galnotia.pmn.model.document.topup.log;

import java.io.Serializable;

/**
 * Serializable treatment details. The String fields start as a single space and the nested records
 * are built up front, so the getters return non-null values until a setter stores null.
 */
public class DocumentTopupLogTreatment implements Serializable {
	private static final long serialVersionUID = 1L;
	private String admissionDate = " ";
	private String providerName = " ";
	private String doctorName = " ";
	/**
	 * Built eagerly so callers can read from it without a null check.
	 */
	private DocumentTreatmentMedicalRecord medicalRecord = new DocumentTreatmentMedicalRecord();
	private String estimatedLos = " ";
	private DocumentTreatmentRoom room = new DocumentTreatmentRoom();
	private String estimatedCost = " ";
	
	/**
	 * @return the admissionDate
	 */
	public String getAdmissionDate() {
		return admissionDate;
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
	public DocumentTreatmentMedicalRecord getMedicalRecord() {
		return medicalRecord;
	}
	/**
	 * @param medicalRecord the medicalRecord to set
	 */
	public void setMedicalRecord(DocumentTreatmentMedicalRecord medicalRecord) {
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
	 * @return the room
	 */
	public DocumentTreatmentRoom getRoom() {
		return room;
	}
	/**
	 * @param room the room to set
	 */
	public void setRoom(DocumentTreatmentRoom room) {
		this.room = room;
	}
	/**
	 * @return the estimatedCost
	 */
	public String getEstimatedCost() {
		return estimatedCost;
	}
	/**
	 * @param estimatedCost the estimatedCost to set
	 */
	public void setEstimatedCost(String estimatedCost) {
		this.estimatedCost = estimatedCost;
	}
}
