/*
 * Carries a visit cost from a request as a quantity and submitted, approved and declined amounts.
 * Its quantity property is qty rather than visitCostQty. With no constructor, all four fields stay
 * null until set.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsVisitCostReq {

	private String visitCostApproved;
	private String qty;
	private String visitCostDecline;
	private String visitCostSubmitted;

	public String getVisitCostApproved() {
		return visitCostApproved;
	}

	public void setVisitCostApproved(String visitCostApproved) {
		this.visitCostApproved = visitCostApproved;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getVisitCostDecline() {
		return visitCostDecline;
	}

	public void setVisitCostDecline(String visitCostDecline) {
		this.visitCostDecline = visitCostDecline;
	}

	public String getVisitCostSubmitted() {
		return visitCostSubmitted;
	}

	public void setVisitCostSubmitted(String visitCostSubmitted) {
		this.visitCostSubmitted = visitCostSubmitted;
	}

	
}
