/*
 * Stores a doctor name and an additionalProperties string. Unlike the single-space string classes
 * in this package, both fields start null, so callers must check them before dereferencing.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.io.Serializable;

public class DocumentMedicalRecord implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String doctorName;
	private String additionalProperties;

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getAdditionalProperties() {
		return additionalProperties;
	}

	public void setAdditionalProperties(String additionalProperties) {
		this.additionalProperties = additionalProperties;
	}

}
