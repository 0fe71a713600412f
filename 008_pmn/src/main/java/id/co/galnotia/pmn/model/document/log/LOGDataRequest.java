/*
 * Receives a LOG letter request as JSON-bound properties: identifiers, provider and letter data,
 * deductible, benefit limit, hotline, timestamp, room and board, notes and rider details, plus two
 * boolean switches. Jackson fills it through the setters and skips any keys this class does not
 * declare. There is no constructor, so object fields start null, the int starts at 0 and the
 * booleans start false. A request that leaves out those keys gets the same values.
 */
package id.co.galnotia.pmn.model.document.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Lets a request carry extra keys without failing deserialization. Those keys are dropped, so a
 * new input field has no effect until a matching field and setter exist here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LOGDataRequest {
    /**
     * The boolean getters use the is prefix, so Jackson names these properties reviseFlag and
     * proceedCaseWithPchc.
     */
    private boolean reviseFlag;
    private String uniqueId;

    private String providerCode;
    private String letterStatus;
    private String letterDate;
    private String letterNo;
    /**
     * A primitive int cannot be null, so a missing deductible reads as 0 and cannot be told apart
     * from an explicit zero.
     */
    private int deductible;
    private String up;
    /**
     * Nested price and length of stay. It stays null when the request has no benefitLimit key, so
     * callers must check it before reading from it.
     */
    private LOGBenefitLimitReq benefitLimit;
    private String staffMedicalHotline;
    private String timestamp;
    private String roomAndBoard;
    /**
     * A list of strings here, while LOGModel keeps notes as a single string, so moving notes
     * between the two needs a conversion.
     */
    private List<String> notes;
    private String riderBenefit;
    private String plan;
    private String riderCode;
    private String riderName;
    private boolean proceedCaseWithPchc;

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getLetterStatus() {
        return letterStatus;
    }

    public void setLetterStatus(String letterStatus) {
        this.letterStatus = letterStatus;
    }

    public String getLetterDate() {
        return letterDate;
    }

    public void setLetterDate(String letterDate) {
        this.letterDate = letterDate;
    }

    public String getLetterNo() {
        return letterNo;
    }

    public void setLetterNo(String letterNo) {
        this.letterNo = letterNo;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public LOGBenefitLimitReq getBenefitLimit() {
        return benefitLimit;
    }

    public void setBenefitLimit(LOGBenefitLimitReq benefitLimit) {
        this.benefitLimit = benefitLimit;
    }

    public String getStaffMedicalHotline() {
        return staffMedicalHotline;
    }

    public void setStaffMedicalHotline(String staffMedicalHotline) {
        this.staffMedicalHotline = staffMedicalHotline;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getDeductible() {
        return deductible;
    }

    public void setDeductible(int deductible) {
        this.deductible = deductible;
    }

    public String getRoomAndBoard() {
        return roomAndBoard;
    }

    public void setRoomAndBoard(String roomAndBoard) {
        this.roomAndBoard = roomAndBoard;
    }

    public List<String> getNotes() {
        return notes;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    public String getRiderBenefit() {
        return riderBenefit;
    }

    public void setRiderBenefit(String riderBenefit) {
        this.riderBenefit = riderBenefit;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getRiderCode() {
        return riderCode;
    }

    public void setRiderCode(String riderCode) {
        this.riderCode = riderCode;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public boolean isReviseFlag() {
        return reviseFlag;
    }

    public void setReviseFlag(boolean reviseFlag) {
        this.reviseFlag = reviseFlag;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean isProceedCaseWithPchc() {
        return proceedCaseWithPchc;
    }

    public void setProceedCaseWithPchc(boolean proceedCaseWithPchc) {
        this.proceedCaseWithPchc = proceedCaseWithPchc;
    }
}
