/*
 * Describes one row of miscellaneous cost by ICD code, type and three amounts, all held as display
 * strings.
 */
package id.co.galnotia.pmn.model.document.gop;

public class DocumentGopHsVariousCost {

	private String variousCostICDCode;
	private String variousCostType;
	private String variousCostSubmitted;
	private String variousCostApproved;
	private String variousCostDecline;

	/**
	 * Text fields start as a single space and amounts as "0,00", so a row made with new shows
	 * blank labels and zero amounts instead of nulls. Setters accept any string, null included,
	 * without checks.
	 */
	public DocumentGopHsVariousCost() {
		variousCostICDCode = " ";
		variousCostType = " ";
		variousCostSubmitted = "0,00";
		variousCostApproved = "0,00";
		variousCostDecline = "0,00";
	}

	public String getVariousCostICDCode() {
		return variousCostICDCode;
	}

	public void setVariousCostICDCode(String variousCostICDCode) {
		this.variousCostICDCode = variousCostICDCode;
	}

	public String getVariousCostType() {
		return variousCostType;
	}

	public void setVariousCostType(String variousCostType) {
		this.variousCostType = variousCostType;
	}

	public String getVariousCostSubmitted() {
		return variousCostSubmitted;
	}

	public void setVariousCostSubmitted(String variousCostSubmitted) {
		this.variousCostSubmitted = variousCostSubmitted;
	}

	public String getVariousCostApproved() {
		return variousCostApproved;
	}

	public void setVariousCostApproved(String variousCostApproved) {
		this.variousCostApproved = variousCostApproved;
	}

	public String getVariousCostDecline() {
		return variousCostDecline;
	}

	public void setVariousCostDecline(String variousCostDecline) {
		this.variousCostDecline = variousCostDecline;
	}
	
}
