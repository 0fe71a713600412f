package id.co.galnotia.pmn.model.admission;

import id.co.galnotia.pmn.util.DigestUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * Holds pre-admission data for a policy holder: policy, card, coverage, plan and product names,
 * TPA details and hospital, each stored as a plain field. save() assigns the generated fields on
 * first use only, keyed on whether id is still null. Primitive fields read 0 or false until set,
 * and object fields stay null.
 */
public class PreAdmission implements Serializable {
	private String id;
	/**
	 * A separate field from type; the two are stored and read independently.
	 */
	private String type_;
	private String code;
	private String policyNumber;
	private String createdTime;
	/**
	 * Epoch milliseconds filled by save(); it stays 0 if the caller supplied an id before save()
	 * ran.
	 */
	private long createdAt;
	private String cardNumber;
	private String coverageType;
	private String lifeAssuredName;
	private String planCodeLatest;
	private String productName;
	private String riderName;
	/**
	 * A primitive long, so an unset value reads 0.
	 */
	private long termAccepted;
	private String terminalID;
	/**
	 * Reads false until set.
	 */
	private boolean active;
	private String tpaCode;
	private String tpaName;
	private String tpaProviderCode;
	private String type;
	private String clientNumber;
	private String hospitalCode;
	private String hospitalName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType_() {
		return type_;
	}

	public void setType_(String type_) {
		this.type_ = type_;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCoverageType() {
		return coverageType;
	}

	public void setCoverageType(String coverageType) {
		this.coverageType = coverageType;
	}

	public String getLifeAssuredName() {
		return lifeAssuredName;
	}

	public void setLifeAssuredName(String lifeAssuredName) {
		this.lifeAssuredName = lifeAssuredName;
	}

	public String getPlanCodeLatest() {
		return planCodeLatest;
	}

	public void setPlanCodeLatest(String planCodeLatest) {
		this.planCodeLatest = planCodeLatest;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getRiderName() {
		return riderName;
	}

	public void setRiderName(String riderName) {
		this.riderName = riderName;
	}

	public long getTermAccepted() {
		return termAccepted;
	}

	public void setTermAccepted(long termAccepted) {
		this.termAccepted = termAccepted;
	}

	public String getTerminalID() {
		return terminalID;
	}

	public void setTerminalID(String terminalID) {
		this.terminalID = terminalID;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getTpaCode() {
		return tpaCode;
	}

	public void setTpaCode(String tpaCode) {
		this.tpaCode = tpaCode;
	}

	public String getTpaProviderCode() {
		return tpaProviderCode;
	}

	public void setTpaProviderCode(String tpaProviderCode) {
		this.tpaProviderCode = tpaProviderCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getClientNumber() {
		return clientNumber;
	}

	public void setClientNumber(String clientNumber) {
		this.clientNumber = clientNumber;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}
	
	/**
	 * Fills in the generated fields and writes nothing anywhere. When id is null it builds the id
	 * from the PmnPreAdmission:: prefix and a random UUID, stamps createdAt with the current epoch
	 * milliseconds and createdTime with TimeUtil.getCurrentTime8601, and sets code to a
	 * six-character value from DigestUtil.randomAlphaNumericCase. A second call sees a non-null id
	 * and changes nothing, so all four values keep their first assignment. If the caller set id
	 * beforehand, createdAt, createdTime and code are never generated.
	 */
	public void save() {
		if(id == null) {
			id = "PmnPreAdmission::" + UUID.randomUUID().toString();
			createdAt = new Date().getTime();
			createdTime = TimeUtil.getCurrentTime8601();
			code = DigestUtil.randomAlphaNumericCase(6);
		}
	}

	public String getTpaName() {
		return tpaName;
	}

	public void setTpaName(String tpaName) {
		this.tpaName = tpaName;
	}
}
