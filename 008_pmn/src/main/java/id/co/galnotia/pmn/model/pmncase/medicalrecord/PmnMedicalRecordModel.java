/*
 * Holds a medical-record document. It carries identifiers linking it to a case and an admission,
 * creation data, and names and a current date as strings. It also holds a treatment-information
 * part, an lma part and an lmk part, next to a docType string. Every accessor reads or writes one
 * field directly.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModel {

	/**
	 * Timestamps and identifiers are plain Strings that this class neither generates nor checks.
	 * Null or empty values pass through unchanged.
	 */
	private String created;
	private String createdBy;
	private String id;
	private String caseId;
	private String admissionId;
	private PmnMedicalRecordModelTreatment treatmentInformation;

	/**
	 * The two names and currentDate are stored only as strings. The class does not derive them
	 * from createdBy, created or the system clock.
	 */
	private String doctorName;
	private String hospitalUserName;
	private String currentDate;

	/**
	 * docType, lma and lmk are set independently of one another. The class does not tie docType to
	 * which part is filled, and either part or both may stay null.
	 */
	private String docType;
	private PmnMedicalRecordModelLMA lma;
	private PmnMedicalRecordModelLMK lmk;

	public String getCreated() {
		return created;
	}
	public void setCreated(String created) {
		this.created = created;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCaseId() {
		return caseId;
	}
	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}
	public String getAdmissionId() {
		return admissionId;
	}
	public void setAdmissionId(String admissionId) {
		this.admissionId = admissionId;
	}
	public PmnMedicalRecordModelTreatment getTreatmentInformation() {
		return treatmentInformation;
	}
	public void setTreatmentInformation(PmnMedicalRecordModelTreatment treatmentInformation) {
		this.treatmentInformation = treatmentInformation;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public String getHospitalUserName() {
		return hospitalUserName;
	}
	public void setHospitalUserName(String hospitalUserName) {
		this.hospitalUserName = hospitalUserName;
	}
	public String getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}
	public String getDocType() {
		return docType;
	}
	public void setDocType(String docType) {
		this.docType = docType;
	}
	public PmnMedicalRecordModelLMA getLma() {
		return lma;
	}
	public void setLma(PmnMedicalRecordModelLMA lma) {
		this.lma = lma;
	}
	public PmnMedicalRecordModelLMK getLmk() {
		return lmk;
	}
	public void setLmk(PmnMedicalRecordModelLMK lmk) {
		this.lmk = lmk;
	}
}
