/*
 * Patient and policy block of a pre-booking document. Field initializers and the constructor give
 * every string a non-null start: most are empty, benefit is "Rawat Inap" and currency is "IDR".
 * DocumentPreLOG encodes it with Json.encode, which reads every getter. This class's own toString
 * writes a shorter JSON-like text from a fixed subset of fields.
 */
package id.co.galnotia.pmn.model.document.prebooking;

public class PreLOGPatientIdentity {
    private String name = "";
    private String dob = "";
    private String gender = "";
    private String stateId = "";
    /**
     * benefit and the policy fields get their start values in the constructor, not here. Both ways
     * leave a new object with no null strings.
     */
    private String benefit;
    private String policyStatus;
    private String roomPlan = "";
    private String icuRoomPlan = "";

    private String policyNo;
    private String policyHolder;
    private String policyPeriod;
    private String currency;
    /**
     * Held as text, not a number. It is the last key written by toString.
     */
    private String saverAmt;

    /**
     * These start values last only until a setter or JSON binding replaces them. A setter that
     * passes null brings back null.
     */
    public PreLOGPatientIdentity() {
        this.benefit = "Rawat Inap";
        this.currency = "IDR";
        this.policyStatus = "";
        this.policyNo = "";
        this.policyHolder = "";
        this.policyPeriod = "";
        this.saverAmt = "";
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

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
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

    public String getSaverAmt() {
        return saverAmt;
    }

    public void setSaverAmt(String saverAmt) {
        this.saverAmt = saverAmt;
    }

    @Override
    public String toString() {
        // Writes ten keys in a fixed order and leaves out policyNo, policyHolder and policyPeriod,
        // so this text is not a full copy of the object. A null field shows up as the text null
        // between quotes, because string concatenation turns null into "null".
        return "{" +
                "\"name\" :\"" + getName() + "\""+
                ",\"dob\" :\"" + getDob() + "\"" +
                ",\"gender\" :\"" + getGender() + "\"" +
                ",\"stateId\" :\"" + getStateId() + "\"" +
                ",\"roomPlan\" :\"" + getRoomPlan() + "\"" +
                ",\"icuRoomPlan\" :\"" + getIcuRoomPlan() + "\"" +
                ",\"benefit\" :\"" + getBenefit() + "\"" +
                ",\"currency\" :\"" + getCurrency() + "\"" +
                ",\"policyStatus\" :\"" + getPolicyStatus() + "\"" +
                ",\"saverAmt\" :\"" + getSaverAmt() + "\"" +
                "}";
    }
}
