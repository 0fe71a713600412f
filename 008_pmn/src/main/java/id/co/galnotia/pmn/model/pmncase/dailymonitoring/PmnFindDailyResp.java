/*
 * Holds one result row with patient, admission, case, product and hospital identity, daily
 * progress counters and status values. There is no explicit constructor, so every field starts
 * null and is filled only through its setter.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

public class PmnFindDailyResp {

    /**
     * All text fields, dates included, take any string; nothing here enforces a date format for
     * admissionDate or lastInput.
     */
    private String patientName;
    private String admissionDate;
    private String dailyStatus;
    private String caseId;
    private String admissionId;
    private String lastInput;
    private String cardNo;
    private String productName;
    /**
     * dailyMonitoringDay and totalDay are independent boxed counters: either may be null, and
     * nothing keeps the day at or below the total, so day 6 of a total of 4 is accepted.
     */
    private Integer dailyMonitoringDay;
    private Integer totalDay;
    /**
     * hnwi has three states, true, false and null; a null read straight into an if test throws
     * NullPointerException when unboxed.
     */
    private Boolean hnwi;
    /**
     * admissionStatus is an Integer while caseStatus and dailyStatus are strings; comparing two
     * admissionStatus values with == checks references, which matches equal values only within the
     * Integer cache, normally -128 to 127, so equals is the reliable comparison.
     */
    private Integer admissionStatus;
    private String caseStatus;
    private String hospitalId;
    private String hospitalName;
    private String submissionId;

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

    public String getDailyStatus() {
        return dailyStatus;
    }

    public void setDailyStatus(String dailyStatus) {
        this.dailyStatus = dailyStatus;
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

    public String getLastInput() {
        return lastInput;
    }

    public void setLastInput(String lastInput) {
        this.lastInput = lastInput;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getDailyMonitoringDay() {
        return dailyMonitoringDay;
    }

    public void setDailyMonitoringDay(Integer dailyMonitoringDay) {
        this.dailyMonitoringDay = dailyMonitoringDay;
    }

    public Integer getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(Integer totalDay) {
        this.totalDay = totalDay;
    }

    public Boolean getHnwi() {
        return hnwi;
    }

    public void setHnwi(Boolean hnwi) {
        this.hnwi = hnwi;
    }

    public Integer getAdmissionStatus() {
        return admissionStatus;
    }

    public void setAdmissionStatus(Integer admissionStatus) {
        this.admissionStatus = admissionStatus;
    }

    public String getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

}
