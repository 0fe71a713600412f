/*
 * Holds three text values about one declined surgery entry and can print them as JSON-shaped text.
 */
package id.co.galnotia.pmn.model.document.topup.log;

public class TopUpLogModelBenefitLimitNo {
	private String surgeryTypeNot;
	private String estimateCostNot;
	private String reasonNot;

	public String getSurgeryTypeNot() {
		return surgeryTypeNot;
	}

	public void setSurgeryTypeNot(String surgeryTypeNot) {
		this.surgeryTypeNot = surgeryTypeNot;
	}

	public String getEstimateCostNot() {
		return estimateCostNot;
	}

	public void setEstimateCostNot(String estimateCostNot) {
		this.estimateCostNot = estimateCostNot;
	}

	public String getReasonNot() {
		return reasonNot;
	}

	public void setReasonNot(String reasonNot) {
		this.reasonNot = reasonNot;
	}
	
	@Override
	public String toString() {
	    // Each value is placed between quotes as it stands, without escaping, so a null field
	    // prints as null inside quotes. Example: ODC, 50 and X give {"surgeryTypeNot"
	    // :"ODC","estimateCostNot" :"50","reasonNot" :"X"}.
	    return "{"+"\"surgeryTypeNot\" :\"" + this.getSurgeryTypeNot() + "\"" + ",\"estimateCostNot\" :\"" + this.getEstimateCostNot() + "\"" + ",\"reasonNot\" :\"" + this.getReasonNot() + "\"" + "}";
	  }
}
