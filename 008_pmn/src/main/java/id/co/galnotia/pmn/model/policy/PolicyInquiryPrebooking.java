/*
 * Mutable bean for one pre-booking record of a policy inquiry. It holds admission and case ids,
 * planned admission, expiry, pre-booking and apply dates, status text and code, patient, TPA,
 * hospital and policy number. Every String field starts as an empty string rather than null, and
 * flag starts as "inpatient". The setters store values without checks, so a caller can still put
 * null back in.
 */
package id.co.galnotia.pmn.model.policy;

public class PolicyInquiryPrebooking {
	
	/**
	 * Because of the empty-string defaults, an unset field reads "" rather than null and isEmpty()
	 * works on a fresh object. A null passed to a setter is still kept.
	 */
	private String admissionId = "";
	private String caseId = "";
	private String admissionDatePlan = "";
	private String status = "";
	/**
	 * The dates are plain text with no format enforced here.
	 */
	private String expiredDate = "";
	private String prebookingDate = "";
	private String patientName = "";
	private String tpa = "";
	private String policyNo = "";
	private String applyDate = "";
	private String statusCode = "";
	/**
	 * Reads false until a caller sets it.
	 */
	private boolean lmlNotification = false;
	private String hospitalName = "";
	/**
	 * The only field with a non-empty default, so a record reads "inpatient" unless setFlag
	 * replaces it.
	 */
	private String flag = "inpatient";
	
	public String getAdmissionId() {
		return admissionId;
	}
	public void setAdmissionId(String admissionId) {
		this.admissionId = admissionId;
	}
	public String getCaseId() {
		return caseId;
	}
	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}
	public String getAdmissionDatePlan() {
		return admissionDatePlan;
	}
	public void setAdmissionDatePlan(String admissionDatePlan) {
		this.admissionDatePlan = admissionDatePlan;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getExpiredDate() {
		return expiredDate;
	}
	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}
	public String getPrebookingDate() {
		return prebookingDate;
	}
	public void setPrebookingDate(String prebookingDate) {
		this.prebookingDate = prebookingDate;
	}
	public String getPatientName() {
		return patientName;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public String getTpa() {
		return tpa;
	}
	public void setTpa(String tpa) {
		this.tpa = tpa;
	}
	public String getPolicyNo() {
		return policyNo;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	public String getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public boolean getLmlNotification() {
		return lmlNotification;
	}
	public void setLmlNotification(boolean lmlNotification) {
		this.lmlNotification = lmlNotification;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
}
