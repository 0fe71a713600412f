/*
 * Flat record of patient, policy, admission, cost, hospital, doctor and room details for
 * pre-booking, all held as strings. Unlike PreLOGPatientIdentity it has no empty-string defaults.
 * Every field is null until set, except benefitName and currency, which the constructor fills.
 * Jackson binds it through the getters and setters, and one property is renamed, for the room
 * class. Some values share meaning with other models under different names, such as benefitName
 * and benefit, or policyRoomPlan and roomPlan.
 */
package id.co.galnotia.pmn.model.document.prebooking;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PreLOGData {
    /**
     * These identifiers are held as text. Nothing here checks their format or requires them to be
     * present.
     */
    private String admissionId;
    private String caseId;
    private String name;
    private String dob;
    private String gender;
    private String stateId;

    private String policyStatus;
    private String policyRoomPlan;
    private String policyIcuRoomPlan;
    private String policyNo;
    private String policyHolder;
    private String policyPeriod;
    private String admissionDatePlan;
    private String providerName;
    /**
     * A plain string, while the treatment models hold a DocumentAdditionalProperties object under
     * medicalRecord. Any text set here is kept as it is.
     */
    private String additionalProperties;

    /**
     * Estimates are held as text, e.g. "15000000", and never parsed here, so any arithmetic on
     * them must convert them first.
     */
    private String estimatedLos;
    private String estimatedCost;

    private String benefitName;
    private String currency;
    private String hospitalName;
    private String hospitalCode;
    private String doctorName;

    private String previousDiagnosis;
    private String riderName;


    /**
     * Jackson merges this field annotation with getRoomClass and setRoomClass, so the property
     * reads and writes under the JSON key "class". A Java field can't be named class, because
     * class is a keyword.
     */
    @JsonProperty("class")
    private String roomClass;
    /**
     * The price held as text next to roomClass, the same pair that PreLOGRoomInformation holds.
     */
    private String price;

    /**
     * Only these two get defaults. During JSON binding a key given as null overwrites them with
     * null, while a missing key keeps the default.
     */
    public PreLOGData() {
        this.benefitName = "Rawat Inap";
        this.currency = "IDR";
    }

    public String getBenefitName() {
        return benefitName;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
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

    public String getAdmissionDatePlan() {
        return admissionDatePlan;
    }

    public void setAdmissionDatePlan(String admissionDatePlan) {
        this.admissionDatePlan = admissionDatePlan;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(String additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public String getEstimatedLos() {
        return estimatedLos;
    }

    public void setEstimatedLos(String estimatedLos) {
        this.estimatedLos = estimatedLos;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public String getAdmissionId() {
        return admissionId;
    }

    public void setAdmissionId(String admissionId) {
        this.admissionId = admissionId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPreviousDiagnosis() {
        return previousDiagnosis;
    }

    public void setPreviousDiagnosis(String previousDiagnosis) {
        this.previousDiagnosis = previousDiagnosis;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public String getRoomClass() {
        return roomClass;
    }

    public void setRoomClass(String roomClass) {
        this.roomClass = roomClass;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
