/*
 * Wraps one medical record string, additionalProperties, which the constructor sets to an empty
 * string so it starts non-null.
 */
package id.co.galnotia.pmn.model.document.lml;

public class DocumentGenerateLmlMedicalRecordDTO {

	private String additionalProperties;

	public DocumentGenerateLmlMedicalRecordDTO() {
		this.additionalProperties = "";
	}

	public String getAdditionalProperties() {
		return additionalProperties;
	}

	public void setAdditionalProperties(String additionalProperties) {
		this.additionalProperties = additionalProperties;
	}
}
