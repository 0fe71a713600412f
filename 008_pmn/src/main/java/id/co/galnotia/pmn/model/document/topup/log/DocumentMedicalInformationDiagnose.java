/*
 * Describes one diagnosis row through diganose, ec, icdX and medicalInformationDate, all kept as
 * strings that start as a single space.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.io.Serializable;

public class DocumentMedicalInformationDiagnose implements Serializable{

	private static final long serialVersionUID = 1L;

	private String diganose= " ";
	private String ec= " ";
	private String icdX= " ";
	/**
	 * The date is a plain string, so no format is parsed or checked here, and a fresh instance
	 * returns " ".
	 */
	private String medicalInformationDate = " ";
	public String getDiganose() {
		return diganose;
	}
	public void setDiganose(String diganose) {
		this.diganose = diganose;
	}
	public String getEc() {
		return ec;
	}
	public void setEc(String ec) {
		this.ec = ec;
	}
	public String getIcdX() {
		return icdX;
	}
	public void setIcdX(String icdX) {
		this.icdX = icdX;
	}
	public String getMedicalInformationDate() {
		return medicalInformationDate;
	}
	public void setMedicalInformationDate(String medicalInformationDate) {
		this.medicalInformationDate = medicalInformationDate;
	}

}
