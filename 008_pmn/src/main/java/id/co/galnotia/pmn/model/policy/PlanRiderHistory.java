/*
 * Jackson-mapped bean for one entry of a rider's plan history. It holds policy and transaction
 * numbers, the rider code, start and end dates, per-benefit limits and plan details. Unknown JSON
 * properties are skipped when reading, and null fields are left out when writing. The setters
 * store dates as given, and the date getters convert them through TimeUtil on every call, so
 * serialized output carries the converted form while the fields keep the source format.
 */
package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import id.co.galnotia.pmn.util.TimeUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * PlanRiderHistory.java
 * rider plan history; the date getters return the stored dates
 * reformatted to ISO 8601
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlanRiderHistory implements Serializable{
	
	/**
	 * getDateEnd passes this end-date marker through unchanged instead of parsing it as a date.
	 */
	private static final String MARK_DATE_ACTIVE = "99999999";
	private String policyNo;
	private String tranNo;
	private String polisRiderCode;
	private String dateFrom;
	private String dateEnd;
	/**
	 * The cancer, emergency and kidney limits are kept as text, exactly as received.
	 */
	private String limitCancer;
	private String limitEmergency;
	private String limitKidney;
	private String plan;
	private String bed;
	private String planCode;
	private String planName;
	private String planNameId;
	
	public String getPolicyNo() {
		return policyNo;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	public String getTranNo() {
		return tranNo;
	}
	public void setTranNo(String tranNo) {
		this.tranNo = tranNo;
	}
	public String getPolisRiderCode() {
		return polisRiderCode;
	}
	public void setPolisRiderCode(String polisRiderCode) {
		this.polisRiderCode = polisRiderCode;
	}
	public String getDateFrom() {
		// A null date is returned as null, which the NON_NULL rule then leaves out of JSON output.
		// Any non-null text is parsed by TimeUtil.fromSimpleTime, and what this getter does with
		// unparsable input depends on that method.
		if(null != dateFrom){
			Date d = TimeUtil.fromSimpleTime(dateFrom); 
			return TimeUtil.toTime8601(d);
		}
		
		return dateFrom;
	}
	/**
	 * Stores the raw value, and reformatting happens only when reading.
	 */
	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}
	public String getDateEnd() {
		// Skips conversion for null and for the marker, so an open-ended entry serializes dateEnd
		// as "99999999" while a real end date comes out reformatted. The case-insensitive compare
		// acts like equals here because the marker is all digits.
		if(null != dateEnd && !(MARK_DATE_ACTIVE.equalsIgnoreCase(dateEnd))){
			Date d = TimeUtil.fromSimpleTime(dateEnd); 
			return TimeUtil.toTime8601(d);
		}
		
		return dateEnd;
	}
	/**
	 * Stores the raw end date, including the marker, with no conversion.
	 */
	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}
	public String getLimitCancer() {
		return limitCancer;
	}
	public void setLimitCancer(String limitCancer) {
		this.limitCancer = limitCancer;
	}
	public String getLimitEmergency() {
		return limitEmergency;
	}
	public void setLimitEmergency(String limitEmergency) {
		this.limitEmergency = limitEmergency;
	}
	public String getLimitKidney() {
		return limitKidney;
	}
	public void setLimitKidney(String limitKidney) {
		this.limitKidney = limitKidney;
	}
	public String getPlan() {
		return plan;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public String getBed() {
		return bed;
	}
	public void setBed(String bed) {
		this.bed = bed;
	}
	public String getPlanCode() {
		return planCode;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public String getPlanNameId() {
		return planNameId;
	}
	public void setPlanNameId(String planNameId) {
		this.planNameId = planNameId;
	}
}
