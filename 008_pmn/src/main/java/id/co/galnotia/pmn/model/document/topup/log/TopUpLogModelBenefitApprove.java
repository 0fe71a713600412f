/*
 * Holds three text values about one approved surgery entry and can print them as JSON-shaped text.
 */
package id.co.galnotia.pmn.model.document.topup.log;

public class TopUpLogModelBenefitApprove {

	private String surgeryType;
	private String estimateCost;
	private String estimateCostPaid;

	public String getSurgeryType() {
		return surgeryType;
	}

	public void setSurgeryType(String surgeryType) {
		this.surgeryType = surgeryType;
	}

	public String getEstimateCost() {
		return estimateCost;
	}

	public void setEstimateCost(String estimateCost) {
		this.estimateCost = estimateCost;
	}

	public String getEstimateCostPaid() {
		return estimateCostPaid;
	}

	public void setEstimateCostPaid(String estimateCostPaid) {
		this.estimateCostPaid = estimateCostPaid;
	}

	@Override
	public String toString() {
	    // Values are inserted as they are, with no escaping, and a null field prints as null
	    // inside quotes. Example: ODC, 100 and 80 give {"surgeryType" :"ODC","estimateCost"
	    // :"100","estimateCostPaid" :"80"}.
	    return "{"+"\"surgeryType\" :\"" + this.getSurgeryType() + "\"" + ",\"estimateCost\" :\"" + this.getEstimateCost() + "\"" + ",\"estimateCostPaid\" :\"" + this.getEstimateCostPaid() + "\"" + "}";
	  }
}
