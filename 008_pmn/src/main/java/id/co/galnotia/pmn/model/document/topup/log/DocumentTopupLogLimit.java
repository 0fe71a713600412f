/*
 * Holds the limit section of a topup log: an exist flag plus estimatedCost, estimatedLos,
 * lifeAssuredName, createdDate and providerName, all strings that start null.
 */
package id.co.galnotia.pmn.model.document.topup.log;

public class DocumentTopupLogLimit {

	/**
	 * Defaults to false and is set independently of the other fields; setting it neither fills nor
	 * clears them.
	 */
	private  boolean exist;
	/**
	 * The cost and the created date are strings, so no parsing or range check happens here.
	 */
	private String estimatedCost;
	private String estimatedLos;
	private String lifeAssuredName;
	private String createdDate;
	private String providerName;

	public boolean isExist() {
		return exist;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

	public String getEstimatedCost() {
		return estimatedCost;
	}

	public void setEstimatedCost(String estimatedCost) {
		this.estimatedCost = estimatedCost;
	}

	public String getEstimatedLos() {
		return estimatedLos;
	}

	public void setEstimatedLos(String estimatedLos) {
		this.estimatedLos = estimatedLos;
	}

	public String getLifeAssuredName() {
		return lifeAssuredName;
	}

	public void setLifeAssuredName(String lifeAssuredName) {
		this.lifeAssuredName = lifeAssuredName;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

}
