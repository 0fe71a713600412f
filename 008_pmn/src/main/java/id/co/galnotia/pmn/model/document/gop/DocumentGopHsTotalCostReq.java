/*
 * Carries three total amounts of a request (submitted, declined and approved) as strings. Unlike
 * DocumentGopHsTotalCost it has no quantity field and no constructor, so each field is null until
 * set.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsTotalCostReq {

	private String totalCostSubmitted;
	private String totalCostCostsDecline;
	private String totalCostCostsApproved;

	public String getTotalCostSubmitted() {
		return totalCostSubmitted;
	}

	public void setTotalCostSubmitted(String totalCostSubmitted) {
		this.totalCostSubmitted = totalCostSubmitted;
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
