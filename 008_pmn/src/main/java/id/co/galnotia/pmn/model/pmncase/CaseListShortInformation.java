/*
 * Flattens one case into a single row of values for a case list. Most fields are display text:
 * patient, dates, status, SLA, colour, plan and provider names. It adds a discharge sub-object, a
 * cancel sub-object and a few boolean and integer fields. Each accessor only stores or returns its
 * field; nothing derives one value from another, so related pairs such as dischargeDate and
 * dischargeDateOutpatient, or sla and slaOutpatient, are set independently by whoever fills the
 * row.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseListShortInformation
{
    /**
     * Every String here starts null; dates and sla are kept as text with no format enforced.
     */
    private String patientName, admissionDate, flag, caseStatus, sla, color, statusDischarge, dischargeDate, admissionID;
    private String caseId, planName, deductible, policyNo, hospitalName, tpaName, statusCode, dischargeDateOutpatient;
    private String slaOutpatient, productName, submissionId;
    /**
     * Left null until setDischarge is called, so callers must check it before reading discharge
     * details.
     */
    private DischargeCaseList discharge;
    /**
     * Created eagerly, so getCancel returns a fresh object instead of null until setCancel
     * replaces it, possibly with null; each row gets its own instance.
     */
    private CaseListShortInformationCancel cancel = new CaseListShortInformationCancel();
    /**
     * All three default to false, and their getters use a get prefix rather than is, which Jackson
     * still maps to the plain field names.
     */
    private boolean hnwi, lmlNotification, switchPlanFlag;
    /**
     * Both default to 0, so an unset day or totalClaim cannot be told apart from a real zero.
     */
    private int day, totalClaim;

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
     * Independent of sla; changing one never updates the other.
     */
    public String getSlaOutpatient() {
        return slaOutpatient;
    }

    public void setSlaOutpatient(String slaOutpatient) {
        this.slaOutpatient = slaOutpatient;
    }

    public String getDischargeDateOutpatient() {
        return dischargeDateOutpatient;
    }

    public void setDischargeDateOutpatient(String dischargeDateOutpatient) {
        this.dischargeDateOutpatient = dischargeDateOutpatient;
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

    public void setCancel(CaseListShortInformationCancel cancel) {
        this.cancel = cancel;
    }

    public boolean getSwitchPlanFlag() {
        return switchPlanFlag;
    }

    public void setSwitchPlanFlag(boolean switchPlanFlag) {
        this.switchPlanFlag = switchPlanFlag;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }
}
