/*
 * Holds the totals of a cost sheet as preformatted text: one quantity and five amount fields. The
 * constructor fills every field, so an untouched instance already reads as a zero total rather
 * than null.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsTotalCost {

	/**
	 * totalCostDecline and totalCostCostsDecline are separate values, as are the two approved
	 * totals; the class never derives one from the other.
	 */
	private String totalCostSubmitted;
	private String totalCostQty;
	private String totalCostDecline;
	private String totalCostApproved;
	private String totalCostCostsDecline;
	private String totalCostCostsApproved;
	
	/**
	 * Amounts start as "0,00", with a comma before two decimals, while the quantity starts as
	 * plain "0". Each setter stores whatever string it gets, without reformatting.
	 */
	public DocumentGopHsTotalCost() {
		totalCostSubmitted = "0,00";
		totalCostQty = "0";
		totalCostDecline = "0,00";
		totalCostApproved = "0,00";
		totalCostCostsDecline = "0,00";
		totalCostCostsApproved = "0,00";
	}

	public String getTotalCostSubmitted() {
		return totalCostSubmitted;
	}

	public void setTotalCostSubmitted(String totalCostSubmitted) {
		this.totalCostSubmitted = totalCostSubmitted;
	}

	public String getTotalCostQty() {
		return totalCostQty;
	}

	public void setTotalCostQty(String totalCostQty) {
		this.totalCostQty = totalCostQty;
	}

	public String getTotalCostDecline() {
		return totalCostDecline;
	}

	public void setTotalCostDecline(String totalCostDecline) {
		this.totalCostDecline = totalCostDecline;
	}

	public String getTotalCostApproved() {
		return totalCostApproved;
	}

	public void setTotalCostApproved(String totalCostApproved) {
		this.totalCostApproved = totalCostApproved;
	}

	public String getTotalCostCostsDecline() {
		return totalCostCostsDecline;
	}

	public void setTotalCostCostsDecline(String totalCostCostsDecline) {
		this.totalCostCostsDecline = totalCostCostsDecline;
	}

	public String getTotalCostCostsApproved() {
		return totalCostCostsApproved;
	}

	public void setTotalCostCostsApproved(String totalCostCostsApproved) {
		this.totalCostCostsApproved = totalCostCostsApproved;
	}
	
}
