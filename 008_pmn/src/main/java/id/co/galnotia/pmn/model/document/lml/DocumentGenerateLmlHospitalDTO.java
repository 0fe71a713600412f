/*
 * Holds hospital stay details for an LML document: admission date, provider, doctor, medical
 * record, hospitalization plan, room and estimated cost. The constructor gives every string an
 * empty value and builds empty medical record and room objects, so getters return non-null values
 * until a setter stores null. There is no toString override, so its text is Object's default.
 */
package id.co.galnotia.pmn.model.document.lml;

public class DocumentGenerateLmlHospitalDTO {

	private String admissionDate;
	private String providerName;
	private String doctorName;
	private DocumentGenerateLmlMedicalRecordDTO medicalRecord;
	/**
	 * Free text with no format enforced here.
	 */
	private String hospitalizationPlan;
	private DocumentGenerateLmlRoomDTO room;
	/**
	 * A string, so the cost has no numeric type or range check here.
	 */
	private String estimatedCost;

	public DocumentGenerateLmlHospitalDTO() {
		this.admissionDate = "";
		this.providerName = "";
		this.doctorName = "";
		this.medicalRecord = new DocumentGenerateLmlMedicalRecordDTO();
		this.hospitalizationPlan = "";
		this.room = new DocumentGenerateLmlRoomDTO();
		this.estimatedCost = "";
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

	public DocumentGenerateLmlMedicalRecordDTO getMedicalRecord() {
		return medicalRecord;
	}

	public void setMedicalRecord(DocumentGenerateLmlMedicalRecordDTO medicalRecord) {
		this.medicalRecord = medicalRecord;
	}

	public String getHospitalizationPlan() {
		return hospitalizationPlan;
	}

	public void setHospitalizationPlan(String hospitalizationPlan) {
		this.hospitalizationPlan = hospitalizationPlan;
	}

	public DocumentGenerateLmlRoomDTO getRoom() {
		return room;
	}

	public void setRoom(DocumentGenerateLmlRoomDTO room) {
		this.room = room;
	}

	public String getEstimatedCost() {
		return estimatedCost;
	}

	public void setEstimatedCost(String estimatedCost) {
		this.estimatedCost = estimatedCost;
	}
}
