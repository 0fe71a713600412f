/*
 * Records local, general and spinal anesthesia entries as strings. Each starts as a single space,
 * so the getters on a fresh object return " " instead of null.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.io.Serializable;

public class DocumentMedicalInformationAnesthesia implements Serializable  {

	/**
	 * Pinned at 1L, so adding or removing fields does not by itself change the serialized class
	 * identity.
	 */
	private static final long serialVersionUID = 1L;

	private String local = " ";
	private String general = " ";
	private String spinal= " ";

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	public String getGeneral() {
		return general;
	}

	public void setGeneral(String general) {
		this.general = general;
	}

	public String getSpinal() {
		return spinal;
	}

	public void setSpinal(String spinal) {
		this.spinal = spinal;
	}

}
