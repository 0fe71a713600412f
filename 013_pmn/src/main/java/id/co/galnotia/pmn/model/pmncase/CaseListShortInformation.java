/*
 * Holds summary fields for one case as a flat bean. It keeps the patient name, admission and
 * discharge values, status, SLA and color strings, and the plan, policy, hospital, TPA and product
 * names. It also has day and total-claim counters, three boolean flags, a nested discharge object
 * and an eagerly built cancel object. Setters store values unchanged and getters return them, with
 * no checks and no derived values.
 */
package id.co.galnotia.pmn.model.pmncase;

/**
 * Implements no interface, so Java object serialization rejects it with NotSerializableException,
 * unlike CaseInformation.
 */
public class CaseListShortInformation {
	private String patientName;
	private String admissionDate;
	private String flag;
	private String caseStatus;
	private String sla;
	private String color;
	/**
	 * statusDischarge, dischargeDate, dischargeDateOutpatient and the discharge object are
	 * separate fields. Setting one never updates the others, so a caller must fill each one it
	 * needs.
	 */
	private String statusDischarge;
	private String dischargeDate;
	private DischargeCaseList discharge;
	private String admissionID;
	private String caseId;
	private boolean hnwi;
	private boolean lmlNotification;
	private String planName;
	private String deductible;
	private String policyNo;
	private String hospitalName;
	private String tpaName;
	private String statusCode;
	/**
	 * day and totalClaim are primitive ints, so an unset value reads 0 and cannot be told apart
	 * from a real zero.
	 */
	private int day;
	private int totalClaim;
        private String slaOutpatient;
        private String dischargeDateOutpatient;
    private String productName;

	/**
	 * Created eagerly so getCancel returns an object on a fresh instance, though setCancel(null)
	 * is still allowed and makes it null.
	 */
	private CaseListShortInformationCancel cancel = new CaseListShortInformationCancel();

	/**
	 * Primitive, so it reads false until set.
	 */
	private boolean switchPlanFlag;

	public String getPatientName() {
		return patientName;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}
	public String getAdmissionDate() {
		return admissionDate;
	}
	public void setAdmissionDate(String admissionDate) {
		this.admissionDate = admissionDate;
	}
	public String getAdmissionID() {
		return admissionID;
	}
	public void setAdmissionID(String admissionID) {
		this.admissionID = admissionID;
	}
	/**
	 * The boolean accessors here use the get prefix and read primitives, so each returns false,
	 * never null, when unset.
	 */
	public boolean getHnwi() {
		return hnwi;
	}
	public void setHnwi(boolean hnwi) {
		this.hnwi = hnwi;
	}
	public boolean getLmlNotification() {
		return lmlNotification;
	}
	public void setLmlNotification(boolean lmlNotification) {
		this.lmlNotification = lmlNotification;
	}
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public String getDeductible() {
		return deductible;
	}
	public void setDeductible(String deductible) {
		this.deductible = deductible;
	}
	public String getPolicyNo() {
		return policyNo;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public String getTpaName() {
		return tpaName;
	}
	public void setTpaName(String tpaName) {
		this.tpaName = tpaName;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getCaseStatus() {
		return caseStatus;
	}
	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}
	public String getSla() {
		return sla;
	}
	public void setSla(String sla) {
		this.sla = sla;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getStatusDischarge() {
		return statusDischarge;
	}
	public void setStatusDischarge(String statusDischarge) {
		this.statusDischarge = statusDischarge;
	}
	public String getDischargeDate() {
		return dischargeDate;
	}
	public void setDischargeDate(String dischargeDate) {
		this.dischargeDate = dischargeDate;
	}
	public DischargeCaseList getDischarge() {
		return discharge;
	}
	public void setDischarge(DischargeCaseList discharge) {
		this.discharge = discharge;
	}
	public int getDay() {
		return day;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public String getCaseId() {
		return caseId;
	}
	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}
	public int getTotalClaim() {
		return totalClaim;
	}
	public void setTotalClaim(int totalClaim) {
		this.totalClaim = totalClaim;
	}	

	/**
	 * Kept apart from sla and dischargeDate, and neither value of either pair is derived from the
	 * other.
	 */
	public void setSlaOutpatient(String slaOutpatient) {
		this.slaOutpatient = slaOutpatient;
	}
	public String getSlaOutpatient() {
		return slaOutpatient;
	}
	
	public void setDischargeDateOutpatient(String dischargeDateOutpatient) {
		this.dischargeDateOutpatient = dischargeDateOutpatient;
	}
	public String getDischargeDateOutpatient() {
		return dischargeDateOutpatient;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public CaseListShortInformationCancel getCancel() {
		return cancel;
	}

	/**
	 * Replaces the eagerly built cancel object outright rather than copying into it, so the
	 * caller's instance is shared.
	 */
	public void setCancel(CaseListShortInformationCancel cancel) {
		this.cancel = cancel;
	}

	public boolean getSwitchPlanFlag() {
		return switchPlanFlag;
	}

	public void setSwitchPlanFlag(boolean switchPlanFlag) {
		this.switchPlanFlag = switchPlanFlag;
	}
}
