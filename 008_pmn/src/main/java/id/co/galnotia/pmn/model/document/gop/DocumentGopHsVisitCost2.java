/*
 * Holds a second visit cost entry with the same four values as DocumentGopHsVisitCost. Every
 * property name ends in 2, so both entries can sit side by side under distinct keys.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsVisitCost2 {

	private String visitCostQty2;
	private String visitCostApproved2;
	private String visitCostDecline2;
	private String visitCostSubmitted2;
	
	/**
	 * Defaults match DocumentGopHsVisitCost: "0" for the quantity and "0,00" for each amount.
	 * Nothing links the two classes, so changing one default leaves the other unchanged.
	 */
	public DocumentGopHsVisitCost2() {
		visitCostQty2 = "0";
		visitCostApproved2 = "0,00";
		visitCostDecline2 = "0,00";
		visitCostSubmitted2 = "0,00";
	}

	public String getVisitCostQty2() {
		return visitCostQty2;
	}

	public void setVisitCostQty2(String visitCostQty2) {
		this.visitCostQty2 = visitCostQty2;
	}

	public String getVisitCostApproved2() {
		return visitCostApproved2;
	}

	public void setVisitCostApproved2(String visitCostApproved2) {
		this.visitCostApproved2 = visitCostApproved2;
	}

	public String getVisitCostDecline2() {
		return visitCostDecline2;
	}

	public void setVisitCostDecline2(String visitCostDecline2) {
		this.visitCostDecline2 = visitCostDecline2;
	}

	public String getVisitCostSubmitted2() {
		return visitCostSubmitted2;
	}

	public void setVisitCostSubmitted2(String visitCostSubmitted2) {
		this.visitCostSubmitted2 = visitCostSubmitted2;
	}
	
}
