/*
 * Collects a patient's identity and insurance policy details as strings and renders them as a flat
 * JSON-style object. Every one of the thirteen fields starts with a value, so a freshly built
 * instance prints all keys without null text. The request class creates one in its constructor and
 * embeds this class's toString output, unquoted, under its patientInformation key.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordPatientInformation {
    private String patientName = "";
    /**
     * Date of birth is kept as free text; no format is parsed or checked here.
     */
    private String dob = "";
    private String patientGender = "";
    private String stateId = "";
    private String cardNo = "";
    /**
     * Defaults to a fixed benefit label rather than empty, so output carries this label unless a
     * caller overrides it.
     */
    private String benefitName = "Rawat Inap";
    private String policyStatus = "";
    private String policyRoomPlan = "";
    private String policyIcuRoomPlan = "";
    /**
     * Policy number, holder and period are independent strings; no period range is parsed or
     * compared.
     */
    private String policyNo = "";
    private String policyHolder = "";
    private String policyPeriod = "";
    /**
     * Defaults to the currency code IDR; setCurrency replaces it with no check against any list of
     * codes.
     */
    private String currency = "IDR";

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

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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

    @Override
    public String toString() {
        // Keys appear in field order, each value placed between double quotes exactly as stored; a
        // new instance, for example, prints eleven empty values plus benefitName and currency with
        // their defaults.
        return "{\"patientName\" :\"" + getPatientName() +
                "\",\"dob\" :\"" + getDob() +
                "\",\"patientGender\" :\"" + getPatientGender() +
                "\",\"stateId\" :\"" + getStateId() +
                "\",\"cardNo\" :\"" + getCardNo() +
                "\",\"benefitName\" :\"" + getBenefitName() +
                "\",\"policyStatus\" :\"" + getPolicyStatus() +
                "\",\"policyRoomPlan\" :\"" + getPolicyRoomPlan() +
                "\",\"policyIcuRoomPlan\" :\"" + getPolicyIcuRoomPlan() +
                "\",\"policyNo\" :\"" + getPolicyNo() +
                "\",\"policyHolder\" :\"" + getPolicyHolder() +
                "\",\"policyPeriod\" :\"" + getPolicyPeriod() +
                "\",\"currency\" :\"" + getCurrency() +
                "\"}"
                ;
    }
}
