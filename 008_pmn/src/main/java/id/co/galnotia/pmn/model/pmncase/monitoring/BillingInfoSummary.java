/*
 * Holds the totals of a billing record as boxed Double values: paid, declined, claimed and
 * personal fee. Nothing here derives one total from another or checks that they add up. Whoever
 * fills the summary must set each value, and any value left unset reads as null.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring;

public class BillingInfoSummary {
	private Double totalAmountPaid;
	private Double totalAmountDeclined;
	private Double totalAmountClaimed;
	private Double totalPersonalFee;
	public Double getTotalAmountPaid() {
		return totalAmountPaid;
	}
	public void setTotalAmountPaid(Double totalAmountPaid) {
		this.totalAmountPaid = totalAmountPaid;
	}
	public Double getTotalAmountDeclined() {
		return totalAmountDeclined;
	}
	public void setTotalAmountDeclined(Double totalAmountDeclined) {
		this.totalAmountDeclined = totalAmountDeclined;
	}
	public Double getTotalAmountClaimed() {
		return totalAmountClaimed;
	}
	public void setTotalAmountClaimed(Double totalAmountClaimed) {
		this.totalAmountClaimed = totalAmountClaimed;
	}
	public Double getTotalPersonalFee() {
		return totalPersonalFee;
	}
	public void setTotalPersonalFee(Double totalPersonalFee) {
		this.totalPersonalFee = totalPersonalFee;
	}
	
}
