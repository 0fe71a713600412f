/*
 * Carries the input for a pre-booking document: provider code, letter status, date and number,
 * several benefit strings, a deductible, a list of notes, a benefit-limit block and a timestamp.
 * It is bound from JSON by Jackson through the setters. Every object field stays null when its key
 * is missing from the input, because nothing here sets a default.
 */
package id.co.galnotia.pmn.model.document.prebooking;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown keys in the incoming JSON are skipped, so extra fields from a sender don't make the
 * whole binding fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentPreLOGRequest {
    private String providerCode;
    private String letterStatus;
    private String letterDate;
    private String letterNo;
    private String up;
    private String riderBenefit;
    private String roomAndBoard;
    /**
     * A primitive int stays 0 when its key is missing, so a missing deductible looks the same as
     * an explicit zero.
     */
    private int deductible;
    /**
     * This is a list of strings, while DocumentPreLOG holds notes as a single string, so the two
     * don't match in type.
     */
    private List<String> notes;
    /**
     * Nested block of price, length-of-stay and date strings. It is null when the input has no
     * benefitLimit key.
     */
    private PreLOGBenefitLimitReq benefitLimit;
    private String timestamp;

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

    public PreLOGBenefitLimitReq getBenefitLimit() {
        return benefitLimit;
    }

    public void setBenefitLimit(PreLOGBenefitLimitReq benefitLimit) {
        this.benefitLimit = benefitLimit;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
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

    public List<String> getNotes() {
        return notes;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }
}
