/*
 * Holds one benefit line's identity, quantity and money amounts. Every member is a bare getter or
 * setter, so nothing here computes or checks how the claimed, paid and declined amounts relate to
 * each other.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring;

public class Benefit {
	private String code;
	private String name;
	/**
	 * Primitive int, so an unset quantity reads as 0 rather than null.
	 */
	private int quantity;
	/**
	 * The amount fields are boxed Double and stay null until set, so callers that unbox them must
	 * handle null.
	 */
	private  Double claimed;
	private  Double paid;
	private  Double decline;
	private int prorationFactor;
	private  Double unpaidDowngradePlanAmount;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public Double getClaimed() {
		return claimed;
	}
	public void setClaimed( Double claimed) {
		this.claimed = claimed;
	}

	public Double getPaid() {
		return paid;
	}
	public void setPaid( Double paid) {
		this.paid = paid;
	}
	public Double getDecline() {
		return decline;
	}
	public void setDecline( Double decline) {
		this.decline = decline;
	}
	public int getProrationFactor() {
		return prorationFactor;
	}
	public void setProrationFactor(int prorationFactor) {
		this.prorationFactor = prorationFactor;
	}
	public Double getUnpaidDowngradePlanAmount() {
		return unpaidDowngradePlanAmount;
	}
	public void setUnpaidDowngradePlanAmount( Double unpaidDowngradePlanAmount) {
		this.unpaidDowngradePlanAmount = unpaidDowngradePlanAmount;
	}
}
