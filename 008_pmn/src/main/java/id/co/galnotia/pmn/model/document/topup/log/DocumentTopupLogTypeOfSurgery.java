/*
 * Holds three boxed Boolean flags behind getters and setters; each starts as null, so an unset
 * flag reads as null rather than false.
 */
package id.co.galnotia.pmn.model.document.topup.log;

public class DocumentTopupLogTypeOfSurgery {
	private Boolean odc;
	private Boolean elektif;
	private Boolean cito;

	public Boolean getOdc() {
		return odc;
	}

	public void setOdc(Boolean odc) {
		this.odc = odc;
	}

	public Boolean getElektif() {
		return elektif;
	}

	public void setElektif(Boolean elektif) {
		this.elektif = elektif;
	}

	public Boolean getCito() {
		return cito;
	}

	public void setCito(Boolean cito) {
		this.cito = cito;
	}

}
