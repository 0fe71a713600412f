/*
 * Mutable holder for one tpaId string, filled by JSON decoding of query replies.
 */
package id.co.galnotia.pmn.admission.model;

public class TpaId {
	private String tpaId;

	public String getTpaId() {
		return tpaId;
	}

	public void setTpaId(String tpaId) {
		this.tpaId = tpaId;
	}

}
