/*
 * Serializable holder for one text value, read and written through a single getter and setter
 * pair.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import java.io.Serializable;

public class DocumentTreatmentMedicalRecord  implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Starts as a single space, not null or empty, so a fresh instance returns that space.
	 */
	private String additionalProperties = " ";
	/**
	 * @return the additionalProperties
	 */
	public String getAdditionalProperties() {
		return additionalProperties;
	}
	/**
	 * @param additionalProperties the additionalProperties to set
	 */
	public void setAdditionalProperties(String additionalProperties) {
		this.additionalProperties = additionalProperties;
	}
	
    
    
    
}
