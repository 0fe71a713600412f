package id.co.galnotia.pmn.model.document.eventgenerated.log;

/**
 * Plain holder for generated letter event data. Every value, dates and timestamp included, is kept
 * as an unparsed string, and nothing here checks or converts its format.
 */
public class PmnEventGeneratedLOGDTO {

    private String uniqueId;
    private String providerCode;
    private String letterStatus;
    private String letterDate;
    private String letterNo;
    private String up;
    private String rejectReason;
    private String staffMedicalHotline;
    private String timestamp;
    /**
     * Nested object with no default: it stays null until setBenefitLimit is called, so readers
     * must allow for null.
     */
    private PmnEventGeneratedLOGDTOBenefitLimit benefitLimit;

    /**
     * No args constructor
     */
    public PmnEventGeneratedLOGDTO() {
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
     * @return The benefitLimit
     */
    public PmnEventGeneratedLOGDTOBenefitLimit getBenefitLimit() {
        return benefitLimit;
    }

    /**
     * @param benefitLimit The BenefitLimit
     */
    public void setBenefitLimit(PmnEventGeneratedLOGDTOBenefitLimit benefitLimit) {
        this.benefitLimit = benefitLimit;
    }

    /**
     * Stored exactly as given, with no check for null, blanks or duplicates.
     */
    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
