/*
 * Holds one set of values as plain strings plus a nested benefit-limit object, exposed through
 * matching getter and setter pairs. The setters store what they are given without validation,
 * conversion or null checks, and the class has no behaviour beyond storing and returning these
 * values.
 */
package id.co.galnotia.pmn.model.document.eventgenerated.log;

/**
 * No constructor is declared, so an instance starts with every field null until the setters fill
 * it.
 */
public class PmnEventGeneratedLOGDTO {
	private String providerCode                                       ;
	private String letterStatus                                       ;
	/**
	 * The date and the timestamp are kept as raw strings, so no format is enforced and parsing is
	 * left to whoever reads them.
	 */
	private String letterDate                                         ;
	private String letterNo                                           ;
	private String up                                                 ;
	private String rejectReason                                       ;
	private String staffMedicalHotline                                ;
	private String timestamp                                          ;
	private PmnEventGeneratedLOGDTOBenefitLimit benefitLimit          ;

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

	public PmnEventGeneratedLOGDTOBenefitLimit getBenefitLimit() {
		return benefitLimit;
	}

	/**
	 * The reference is stored as-is, so later changes to the passed object show through
	 * getBenefitLimit.
	 */
	public void setBenefitLimit(PmnEventGeneratedLOGDTOBenefitLimit benefitLimit) {
		this.benefitLimit = benefitLimit;
	}
	
	
}
