/*
 * Holds patient and policy details as twelve strings, filled in one step by the constructor and
 * changeable later through a setter for each field. No value is parsed or checked, so dates such
 * as dob and policyPeriod stay in whatever text form the caller passes. The class declares no
 * no-argument constructor, so every instance must come from the twelve-argument one.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordBpmReqDataPatient {

    private String patientName;
    /**
     * Date of birth as text; no date type or format is enforced here.
     */
    private String dob;
    private String patientGender;
    private String stateId;
    private String benefitName;
    private String policyStatus;
    private String policyRoomPlan;
    private String policyIcuRoomPlan;
    /**
     * policyNo, policyHolder and policyPeriod are independent strings; nothing here checks that
     * they belong together.
     */
    private String policyNo;
    private String policyHolder;
    private String policyPeriod;
    private String currency;

    /**
     * Assigns each argument to the field of the same name. All twelve parameters are String, so
     * swapping two arguments, for example passing policyHolder where policyNo belongs, still
     * compiles and quietly stores each value in the wrong field; callers must keep the exact order
     * patientName, dob, patientGender, stateId, benefitName, policyStatus, policyRoomPlan,
     * policyIcuRoomPlan, policyNo, policyHolder, policyPeriod, currency. Null arguments are stored
     * as null.
     */
    public PmnMedicalRecordBpmReqDataPatient(String patientName, String dob,
                                             String patientGender, String stateId, String benefitName,
                                             String policyStatus,
                                             String policyRoomPlan, String policyIcuRoomPlan,
                                             String policyNo, String policyHolder,
                                             String policyPeriod, String currency) {
        this.patientName = patientName;
        this.dob = dob;
        this.patientGender = patientGender;
        this.stateId = stateId;
        this.benefitName = benefitName;
        this.policyStatus = policyStatus;
        this.policyRoomPlan = policyRoomPlan;
        this.policyIcuRoomPlan = policyIcuRoomPlan;
        this.policyNo = policyNo;
        this.policyHolder = policyHolder;
        this.policyPeriod = policyPeriod;
        this.currency = currency;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public String getPolicyRoomPlan() {
        return policyRoomPlan;
    }

    public void setPolicyRoomPlan(String policyRoomPlan) {
        this.policyRoomPlan = policyRoomPlan;
    }

    public String getPolicyIcuRoomPlan() {
        return policyIcuRoomPlan;
    }

    public void setPolicyIcuRoomPlan(String policyIcuRoomPlan) {
        this.policyIcuRoomPlan = policyIcuRoomPlan;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getPolicyHolder() {
        return policyHolder;
    }

    public void setPolicyHolder(String policyHolder) {
        this.policyHolder = policyHolder;
    }

    public String getPolicyPeriod() {
        return policyPeriod;
    }

    public void setPolicyPeriod(String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
