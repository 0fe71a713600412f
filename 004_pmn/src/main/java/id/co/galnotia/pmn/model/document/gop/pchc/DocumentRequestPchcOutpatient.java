/*
 * Holds the incoming data for an outpatient letter request. Its fields match the inpatient request
 * except that the benefit section is a BenefitOutpatientAndSurgeryReq, so code handling both
 * requests must keep them in step. Members are only fields with getters and setters, with nothing
 * validated or converted.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import java.util.List;

public class DocumentRequestPchcOutpatient {
    /**
     * Free text; nothing here checks that it is unique or non-empty.
     */
    private String uniqueId;

    private String providerCode;
    /**
     * Any status string, or null, is stored, since no allowed values are enforced here.
     */
    private String letterStatus;
    private String letterDate;
    private String letterNo;
    private String up;
    private String doctorName;
    /**
     * A primitive boolean, so it reads false on a new request unless set.
     */
    private boolean syariahFlag;
    /**
     * Room and intensive-unit prices are also carried on this outpatient request, stored as
     * unparsed strings.
     */
    private String roomPricePchc;
    private String icuPricePchc;
    /**
     * Null until set; together with specialBenefit, it is the only structured part of the request.
     */
    private BenefitOutpatientAndSurgeryReq benefitOutpatientAndSurgery;
    private SpecialBenefitReq specialBenefit;
    private String costNotGuarantee;
    private String staffMedicalHotline;
    /**
     * Plain strings kept by reference, null until set, unlike the Note objects used by the letter
     * classes.
     */
    private List<String> notes;
    /**
     * Free text; no format is checked here.
     */
    private String timestamp;

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String codeProvider) {
        this.providerCode = codeProvider;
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

    public boolean isSyariahFlag() {
        return syariahFlag;
    }

    public void setSyariahFlag(boolean syariahFlag) {
        this.syariahFlag = syariahFlag;
    }

    public String getRoomPricePchc() {
        return roomPricePchc;
    }

    public void setRoomPricePchc(String roomPricePchc) {
        this.roomPricePchc = roomPricePchc;
    }

    public String getIcuPricePchc() {
        return icuPricePchc;
    }

    public void setIcuPricePchc(String icuPricePchc) {
        this.icuPricePchc = icuPricePchc;
    }

    public BenefitOutpatientAndSurgeryReq getBenefitOutpatientAndSurgery() {
        return benefitOutpatientAndSurgery;
    }

    public void setBenefitOutpatientAndSurgery(BenefitOutpatientAndSurgeryReq benefitOutpatientAndSurgery) {
        this.benefitOutpatientAndSurgery = benefitOutpatientAndSurgery;
    }

    public SpecialBenefitReq getSpecialBenefit() {
        return specialBenefit;
    }

    public void setSpecialBenefit(SpecialBenefitReq specialBenefit) {
        this.specialBenefit = specialBenefit;
    }

    public String getCostNotGuarantee() {
        return costNotGuarantee;
    }

    public void setCostNotGuarantee(String costNotGuarantee) {
        this.costNotGuarantee = costNotGuarantee;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public List<String> getNotes() {
        return notes;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    public String getStaffMedicalHotline() {
        return staffMedicalHotline;
    }

    public void setStaffMedicalHotline(String staffMedicalHotline) {
        this.staffMedicalHotline = staffMedicalHotline;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
