/*
 * Mutable bean for a rejection letter record. It holds the provider code, letter status, date and
 * number, reject reason, hotline and timestamp as strings, plus one DocumentBenefitLimit and a
 * list of DocumentBenefitDecline entries. No field has a default, so every value, the nested limit
 * and the list included, is null until its setter runs.
 */
package id.co.galnotia.pmn.model.document.rejectionletter;

import java.util.List;

public class DocumentRejectionGetBody {
    private String providerCode;
    private String letterStatus;
    /**
     * Date and timestamp are plain strings; no format is parsed or enforced here.
     */
    private String letterDate;
    private String letterNo;
    private String up;
    private String rejectReason;
    private String staffMedicalHotline;
    private String timestamp;
    private DocumentBenefitLimit benefitLimit;
    /**
     * Starts null, unlike the list in DocumentRejectionRequest, so callers must null-check before
     * iterating.
     */
    private List<DocumentBenefitDecline> benefitDecline;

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

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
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

    public DocumentBenefitLimit getBenefitLimit() {
        return benefitLimit;
    }

    public void setBenefitLimit(DocumentBenefitLimit benefitLimit) {
        this.benefitLimit = benefitLimit;
    }

    public List<DocumentBenefitDecline> getBenefitDecline() {
        return benefitDecline;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this bean.
     */
    public void setBenefitDecline(List<DocumentBenefitDecline> benefitDecline) {
        this.benefitDecline = benefitDecline;
    }

}
