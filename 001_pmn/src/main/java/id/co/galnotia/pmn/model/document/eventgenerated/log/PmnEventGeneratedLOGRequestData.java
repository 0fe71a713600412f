/*
 * Mutable bean carrying the fields of a generated letter event. It has the same letter fields as
 * PmnEventGeneratedLOGDTO plus signature, rider benefit, room and board, deductible, notes and a
 * revise flag, and its benefit limit uses its own nested type
 * PmnEventGeneratedLOGRequestDataBenefitLimit. A public no-args constructor with getter and setter
 * pairs gives Jackson the bean shape it binds by default, and each setter stores its argument as
 * given, with no checks.
 */
package id.co.galnotia.pmn.model.document.eventgenerated.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties
public class PmnEventGeneratedLOGRequestData {

    private String uniqueId;
    private String providerCode;
    private String letterStatus;
    private String letterDate;
    private String letterNo;
    private String up;
    private String rejectReason;
    private String staffMedicalHotline;
    private String timestamp;
    private String signature;
    private String riderBenefit;
    private String roomAndBoard;
    /**
     * A primitive int, so an instance whose deductible was never set reports 0, and that cannot be
     * told apart from an explicit zero deductible.
     */
    private int deductible;
    /**
     * Null until set; there is no empty-list default, so callers must check for null before
     * iterating.
     */
    private List<String> notes;
    private PmnEventGeneratedLOGRequestDataBenefitLimit benefitLimit;
    /**
     * A primitive boolean, so it is false unless setReviseFlag(true) is called, and an absent
     * value reads the same as an explicit false.
     */
    private boolean reviseFlag;

    /**
     * No args constructor
     */
    public PmnEventGeneratedLOGRequestData() {
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
    /**
     * @return The providerCode
     */
    public String getProviderCode() {
        return providerCode;
    }

    /**
     * @param providerCode The providerCode
     */
    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    /**
     * @return The letterStatus
     */
    public String getLetterStatus() {
        return letterStatus;
    }

    /**
     * @param letterStatus The letterStatus
     */
    public void setLetterStatus(String letterStatus) {
        this.letterStatus = letterStatus;
    }

    /**
     * @return The letterDate
     */
    public String getLetterDate() {
        return letterDate;
    }

    /**
     * @param letterDate The letterDate
     */
    public void setLetterDate(String letterDate) {
        this.letterDate = letterDate;
    }

    /**
     * @return The letterNo
     */
    public String getLetterNo() {
        return letterNo;
    }

    /**
     * @param letterNo The letterNo
     */
    public void setLetterNo(String letterNo) {
        this.letterNo = letterNo;
    }

    /**
     * @return The up
     */
    public String getUp() {
        return up;
    }

    /**
     * @param up The up
     */
    public void setUp(String up) {
        this.up = up;
    }

    /**
     * @return The rejectReason
     */
    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * @param rejectReason The RejectReason
     */
    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    /**
     * @return The staffMedicalHotline
     */
    public String getStaffMedicalHotline() {
        return staffMedicalHotline;
    }

    /**
     * @param staffMedicalHotline The StaffMedicalHotline
     */
    public void setStaffMedicalHotline(String staffMedicalHotline) {
        this.staffMedicalHotline = staffMedicalHotline;
    }

    /**
     * @return The timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * @param timestamp The Timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @return signature
     */
    public String getSignature() {
        return signature;
    }

    /**
     * @param signature The signature
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * @return The benefitLimit
     */
    public PmnEventGeneratedLOGRequestDataBenefitLimit getBenefitLimit() {
        return benefitLimit;
    }

    /**
     * @param benefitLimit The BenefitLimit
     */
    public void setBenefitLimit(PmnEventGeneratedLOGRequestDataBenefitLimit benefitLimit) {
        this.benefitLimit = benefitLimit;
    }

    public String getRiderBenefit() {
        return riderBenefit;
    }

    public void setRiderBenefit(String riderBenefit) {
        this.riderBenefit = riderBenefit;
    }

    public String getRoomAndBoard() {
        return roomAndBoard;
    }

    public void setRoomAndBoard(String roomAndBoard) {
        this.roomAndBoard = roomAndBoard;
    }

    public int getDeductible() {
        return deductible;
    }

    public void setDeductible(int deductible) {
        this.deductible = deductible;
    }

    /**
     * Returns the stored list reference itself, so adding to or clearing the returned list changes
     * this object's notes.
     */
    public List<String> getNotes() {
        return notes;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up here.
     */
    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    /**
     * Uses the is-prefix form for a primitive boolean, so bean tools such as Jackson name the
     * property reviseFlag; renaming this method or the setter changes that property name.
     */
    public boolean isReviseFlag() {
        return reviseFlag;
    }

    public void setReviseFlag(boolean reviseFlag) {
        this.reviseFlag = reviseFlag;
    }
}
