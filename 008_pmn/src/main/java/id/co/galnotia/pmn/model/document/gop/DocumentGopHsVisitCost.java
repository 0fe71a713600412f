/*
 * Holds one visit cost entry as a quantity and three amounts, each kept as text.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsVisitCost {

	private String visitCostQty;
	private String visitCostApproved;
	private String visitCostDecline;
	private String visitCostSubmitted;

	/**
	 * New instances read as zero: quantity "0" and amounts "0,00". Later values replace these
	 * exactly as given, with no format check, so setting "1" and "200000,00" returns those same
	 * strings.
	 */
	public DocumentGopHsVisitCost() {
		visitCostQty = "0";
		visitCostApproved = "0,00";
		visitCostDecline = "0,00";
		visitCostSubmitted = "0,00";
	}

	public String getVisitCostQty() {
		return visitCostQty;
	}

	public void setVisitCostQty(String visitCostQty) {
		this.visitCostQty = visitCostQty;
	}

	public String getVisitCostApproved() {
		return visitCostApproved;
	}

	public void setVisitCostApproved(String visitCostApproved) {
		this.visitCostApproved = visitCostApproved;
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
