/*
 * Marks local, general and spinal anesthesia as boxed Booleans that start null, giving each one
 * three states; this is the Boolean counterpart of the string-based
 * DocumentMedicalInformationAnesthesia.
 */
package id.co.galnotia.pmn.model.document.topup.log;

public class DocumentTopupLogAnesthesia {

	private Boolean local;
	private Boolean general;
	private Boolean spinal;

	public Boolean getLocal() {
		return local;
	}

	public void setLocal(Boolean local) {
		this.local = local;
	}

	public Boolean getGeneral() {
		return general;
	}

	public void setGeneral(Boolean general) {
		this.general = general;
	}

	public Boolean getSpinal() {
		return spinal;
	}

	public void setSpinal(Boolean spinal) {
		this.spinal = spinal;
	}

}
