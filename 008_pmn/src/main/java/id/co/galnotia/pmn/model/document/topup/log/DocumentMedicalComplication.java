/*
 * Holds a complication code and its description as strings that start as a single space rather
 * than null. On a fresh object the getters return " ", for which isEmpty() is false but
 * trim().isEmpty() is true.
 */
package id.co.galnotia.pmn.model.document.topup.log;

public class DocumentMedicalComplication {

	private String complication = " ";
	private String complicationDesc = " ";

	public String getComplication() {
		return complication;
	}

	public void setComplication(String complication) {
		this.complication = complication;
	}

	public String getComplicationDesc() {
		return complicationDesc;
	}

	public void setComplicationDesc(String complicationDesc) {
		this.complicationDesc = complicationDesc;
	}

}
