package id.co.galnotia.pmn.model.document.topup.log;

/**
 * One declined benefit with a name, an estimatedCost and a reasonDecline, all null until set.
 * GenerateTopUpLogRequest holds these in its benefitDecline list.
 */
public class TopUpLogBenefitLimitNo {
	
	private String name;
	private String estimatedCost;
	private String reasonDecline;
	
	
		/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the estimatedCost
	 */
	public String getEstimatedCost() {
		return estimatedCost;
	}
	/**
	 * @param estimatedCost the estimatedCost to set
	 */
	public void setEstimatedCost(String estimatedCost) {
		this.estimatedCost = estimatedCost;
	}
	/**
	 * @return the reasonDecline
	 */
	public String getReasonDecline() {
		return reasonDecline;
	}
	/**
	 * @param reasonDecline the reasonDecline to set
	 */
	public void setReasonDecline(String reasonDecline) {
		this.reasonDecline = reasonDecline;
	}
	
	
}
