/*
 * Holds one string named additionalProperties, with a plain getter and setter and no checks.
 */
package id.co.galnotia.pmn.model.pmncase;

public class CaseCreateRequestMedicalRecord {
	private String additionalProperties;

	public String getAdditionalProperties() {
		return additionalProperties;
	}

	public void setAdditionalProperties(String additionalProperties) {
		this.additionalProperties = additionalProperties;
	}

	
}
