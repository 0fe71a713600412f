/*
 * Collects the case details for a LOG letter as a flat set of string properties covering the
 * person, the policy, the room, the provider letter and the limits. There is no constructor and no
 * validation, so every field starts null and holds whatever text a caller or a JSON reader puts
 * in. Two field annotations fix the JSON keys that differ from the Java names, and the rest follow
 * the names of their getters and setters.
 */
package id.co.galnotia.pmn.model.document.log;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CaseInformationForLOG {
   /**
    * Every field is a String, including dates, prices, limits and length of stay, so no format is
    * checked here and any parsing or arithmetic is left to the caller.
    */
   private String name;
   private String gender;
   private String stateId;
   private String roomPlan;
   private String icuRoomPlan;
   private String hospitalId;
   private String policyNo;
   /**
    * The getter and setter for policyPeriod sit after those for lengthOfStay rather than in field
    * order; the JSON key still follows the accessor name, so the order has no effect on output.
    */
   private String policyPeriod;
   private String admissionDate;
   private String icd;
   /**
    * Java cannot name a field class, so this annotation maps the field to the JSON key "class";
    * renaming the field leaves that key unchanged.
    */
   @JsonProperty("class")
   private String roomClass;
   private String price;
   private String providerDate;
   private String providerLetterNo;
   /**
    * Binds the field to the upper-case JSON key "UP". The setter is named setUP while the getter
    * is getUp, and this annotation on the field keeps both tied to that one key.
    */
   @JsonProperty("UP")
   private String up;
   private String medicalHotline;
   private String doctorIncharge;
   /**
    * priceLimit and lengthOfStay share their names with the fields of LOGBenefLimit, but no code
    * in this class copies values between the two.
    */
   private String priceLimit;
   private String lengthOfStay;
    /**
     * The fields from policyName onward are also plain strings with no defaults, so any that are
     * never set serialize as null.
     */
    private String  policyName;
    private String policyStatus;
    private String priorApprovalNo;
    private String bed;
    private String claimType;
    /**
     * A single rider code string, whereas GetHSRiderCode holds a list under the same property
     * name.
     */
    private String riderCode;
    private String planCode;
    private String previousDiagnosis;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getRoomPlan() {
        return roomPlan;
    }

    public void setRoomPlan(String roomPlan) {
        this.roomPlan = roomPlan;
    }

    public String getIcuRoomPlan() {
        return icuRoomPlan;
    }

    public void setIcuRoomPlan(String icuRoomPlan) {
        this.icuRoomPlan = icuRoomPlan;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getIcd() {
        return icd;
    }

    public void setIcd(String icd) {
        this.icd = icd;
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

    public String getProviderDate() {
        return providerDate;
    }

    public void setProviderDate(String providerDate) {
        this.providerDate = providerDate;
    }

    public String getProviderLetterNo() {
        return providerLetterNo;
    }

    public void setProviderLetterNo(String providerLetterNo) {
        this.providerLetterNo = providerLetterNo;
    }

    public String getUp() {
        return up;
    }

    public void setUP(String up) {
        this.up = up;
    }

    public String getMedicalHotline() {
        return medicalHotline;
    }

    public void setMedicalHotline(String medicalHotline) {
        this.medicalHotline = medicalHotline;
    }

    public String getDoctorIncharge() {
        return doctorIncharge;
    }

    public void setDoctorIncharge(String doctorIncharge) {
        this.doctorIncharge = doctorIncharge;
    }

    public String getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(String priceLimit) {
        this.priceLimit = priceLimit;
    }

    public String getLengthOfStay() {
        return lengthOfStay;
    }

    public void setLengthOfStay(String lengthOfStay) {
        this.lengthOfStay = lengthOfStay;
    }

    public String getPolicyPeriod() {
        return policyPeriod;
    }

    public void setPolicyPeriod(String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public String getPriorApprovalNo() {
        return priorApprovalNo;
    }

    public void setPriorApprovalNo(String priorApprovalNo) {
        this.priorApprovalNo = priorApprovalNo;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getRiderCode() {
        return riderCode;
    }

    public void setRiderCode(String riderCode) {
        this.riderCode = riderCode;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPreviousDiagnosis() {
        return previousDiagnosis;
    }

    public void setPreviousDiagnosis(String previousDiagnosis) {
        this.previousDiagnosis = previousDiagnosis;
    }
}
