/*
 * Holds three surgery type entries, odc, elektif and cito, as strings that default to a single
 * space. Nothing here keeps them exclusive, so any mix of them can be set at once.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.io.Serializable;

public class DocumentMedicalInformationTypeSurgery implements Serializable {

	private static final long serialVersionUID = 1L;

	private String odc= " ";
	private String elektif= " ";
	private String cito= " ";

	public String getOdc() {
		return odc;
	}

	public void setOdc(String odc) {
		this.odc = odc;
	}

	public String getElektif() {
		return elektif;
	}

	public void setElektif(String elektif) {
		this.elektif = elektif;
	}

	public String getCito() {
		return cito;
	}

	public void setCito(String cito) {
		this.cito = cito;
	}


}
