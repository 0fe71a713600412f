/*
 * Holds a patient's identity and policy details as plain strings for a log document, and renders a
 * chosen subset of them as JSON-shaped text through toString. A new instance has every field
 * filled except saverAmt, so most getters can be read without a null check. Setters replace values
 * one at a time with no checks. toString reads each value through its getter, so an override of a
 * getter would change the rendered text too.
 */
package id.co.galnotia.pmn.model.document.log;

public class LOGPatientIdentity {

    /**
     * All fifteen fields share this one declaration and are Strings, including dob, age and
     * saverAmt, so no date or number parsing or range check happens in this class.
     */
    private String name,dob,age,gender,stateId,cardNo,benefit,policyStatus,roomPlan,icuRoomPlan,policyNo,policyHolder,policyPeriod,currency,saverAmt;

    public LOGPatientIdentity(){
        // Most fields start as empty strings, and benefit and currency get fixed defaults;
        // saverAmt is not assigned, so it stays null until setSaverAmt is called.
        name = "";
        dob ="";
        age="";
        gender="";
        stateId="";
        roomPlan="";
        icuRoomPlan="";
        benefit="Rawat Inap";
        currency="IDR";
        policyStatus="";
        cardNo="";
        policyNo="";
        policyHolder="";
        policyPeriod = "";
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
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
        // Concatenates eleven keys in a fixed order, each value wrapped in double quotes exactly
        // as its getter returns it; cardNo, policyNo, policyHolder and policyPeriod are not
        // written. With a fresh instance the currency entry reads "currency" :"IDR", and saverAmt,
        // being null, is written as the four letters null inside the quotes.
        return "{"+
                "\"name\" :"+"\""+this.getName()+"\""+
                ",\"dob\" :"+"\""+this.getDob()+"\""+
                ",\"age\" :"+"\""+this.getAge()+"\""+
                ",\"gender\" :"+"\""+this.getGender()+"\""+
                ",\"stateId\" :"+"\""+this.getStateId()+"\""+
                ",\"roomPlan\" :"+"\""+this.getRoomPlan()+"\""+
                ",\"icuRoomPlan\" :"+"\""+this.getIcuRoomPlan()+"\""+
                ",\"benefit\" :"+"\""+this.getBenefit()+"\""+
                ",\"currency\" :"+"\""+this.getCurrency()+"\""+
                ",\"policyStatus\" :"+"\""+this.getPolicyStatus()+"\""+
                ",\"saverAmt\" :"+"\""+this.getSaverAmt()+"\""+'}';
    }
}
