/*
 * Request for a topup log document that builds its whole tree eagerly. The two identifier strings,
 * doctorType and currentDate default to a single space, and the patient, treatment,
 * request-for-approval and medical information objects are created with the instance. Because
 * DocumentTopupLogMedicalInformation pre-fills its own fields, a chained read such as
 * getMedicalInformation().getAnesthesia().getLocal() returns " " on a fresh request.
 */
package id.co.galnotia.pmn.model.document.topup.log;

public class DocumentTopupLogRequest {

	private String lmaNo= " ";
	private String reqTopUpLogNo= " ";
	/**
	 * Each new request creates its own nested objects, so two requests never share them unless a
	 * setter installs the same instance in both; the setters store the given reference without
	 * copying it.
	 */
	private DocumentTopupLogPatient patientInformation= new DocumentTopupLogPatient();
	private DocumentTopupLogTreatment treatmentInformation= new DocumentTopupLogTreatment();
	private DocumentTopupLogRequestForApproval requestForApproval= new DocumentTopupLogRequestForApproval();
	private DocumentTopupLogMedicalInformation medicalInformation = new DocumentTopupLogMedicalInformation();
	private String doctorType= " ";
	/**
	 * Kept as a string, so no date parsing happens here, and a fresh request returns " ".
	 */
	private String currentDate= " ";

	public String getLmaNo() {
		return lmaNo;
	}

	public void setLmaNo(String lmaNo) {
		this.lmaNo = lmaNo;
	}

	public String getReqTopUpLogNo() {
		return reqTopUpLogNo;
	}

	public void setReqTopUpLogNo(String reqTopUpLogNo) {
		this.reqTopUpLogNo = reqTopUpLogNo;
	}

	public DocumentTopupLogPatient getPatientInformation() {
		return patientInformation;
	}

	public void setPatientInformation(DocumentTopupLogPatient patientInformation) {
		this.patientInformation = patientInformation;
	}

	public DocumentTopupLogTreatment getTreatmentInformation() {
		return treatmentInformation;
	}

	public void setTreatmentInformation(DocumentTopupLogTreatment treatmentInformation) {
		this.treatmentInformation = treatmentInformation;
	}

	public DocumentTopupLogRequestForApproval getRequestForApproval() {
		return requestForApproval;
	}

	public void setRequestForApproval(DocumentTopupLogRequestForApproval requestForApproval) {
		this.requestForApproval = requestForApproval;
	}

	public DocumentTopupLogMedicalInformation getMedicalInformation() {
		return medicalInformation;
	}

	public void setMedicalInformation(DocumentTopupLogMedicalInformation medicalInformation) {
		this.medicalInformation = medicalInformation;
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

}
