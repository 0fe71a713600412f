package id.co.galnotia.pmn.model.document.topup.log;

import java.util.List;

/**
 * Request holder whose fields are all null until set. Nothing here checks or defaults them.
 */
public class GenerateTopUpLogRequest {
	
	private String providerCode;
	private String letterStatus;
	private String letterDate;
	private String letterNo;
	private TopUpLogBenefitLimit benefitLimit;
	/**
	 * Approved benefits are kept in an array and declined ones in a List. The setter and getter
	 * keep the caller's array itself, so later changes to it show here.
	 */
	private TopUpLogBenefitApprove[] benefitApprove;
	
	/**
	 * Each declined entry carries a name, an estimatedCost and a reasonDecline.
	 */
	private List<TopUpLogBenefitLimitNo> benefitDecline;
	private String timestamp;
	
	
	/**
	 * @return the letterStatus
	 */
	public String getLetterStatus() {
		return letterStatus;
	}
	/**
	 * @param letterStatus the letterStatus to set
	 */
	public void setLetterStatus(String letterStatus) {
		this.letterStatus = letterStatus;
	}
	
	/**
	 * @return the letterDate
	 */
	public String getLetterDate() {
		return letterDate;
	}
	/**
	 * @param letterDate the letterDate to set
	 */
	public void setLetterDate(String letterDate) {
		this.letterDate = letterDate;
	}
	/**
	 * @return the letterNo
	 */
	public String getLetterNo() {
		return letterNo;
	}
	/**
	 * @param letterNo the letterNo to set
	 */
	public void setLetterNo(String letterNo) {
		this.letterNo = letterNo;
	}
	
	

	/**
	 * @return the benefitApprove
	 */
	public TopUpLogBenefitApprove[] getBenefitApprove() {
		return benefitApprove;
	}
	/**
	 * @param benefitApprove the benefitApprove to set
	 */
	public void setBenefitApprove(TopUpLogBenefitApprove[] benefitApprove) {
		this.benefitApprove = benefitApprove;
	}
	/**
	 * @return the providerCode
	 */
	public String getProviderCode() {
		return providerCode;
	}
	/**
	 * @param providerCode the providerCode to set
	 */
	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}
	/**
	 * @return the timestamp
	 */
	public String getTimestamp() {
		return timestamp;
	}
	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	/**
	 * @return the benefitLimit
	 */
	public TopUpLogBenefitLimit getBenefitLimit() {
		return benefitLimit;
	}
	/**
	 * @param benefitLimit the benefitLimit to set
	 */
	public void setBenefitLimit(TopUpLogBenefitLimit benefitLimit) {
		this.benefitLimit = benefitLimit;
	}
	/**
	 * @return the benefitDecline
	 */
	public List<TopUpLogBenefitLimitNo> getBenefitDecline() {
		return benefitDecline;
	}
	/**
	 * @param benefitDecline the benefitDecline to set
	 */
	public void setBenefitDecline(List<TopUpLogBenefitLimitNo> benefitDecline) {
		this.benefitDecline = benefitDecline;
	}
	
}
