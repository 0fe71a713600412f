/*
 * Holds the LML question and answer list and the LML report number, with empty defaults and a
 * hand-built JSON toString.
 */
package id.co.galnotia.pmn.model.document.lml;

import io.vertx.core.json.Json;

public class DocumentGenerateLmlDataDTO {

	private DocumentGenerateLmlQuestionAnswerDTO[] medicalInformation;
	private String reportNoLml;

	public DocumentGenerateLmlDataDTO() {
		// An empty array rather than null, so encoders write [] until answers are set.
		this.medicalInformation = new DocumentGenerateLmlQuestionAnswerDTO[0];
		this.reportNoLml = "";
	}

	public DocumentGenerateLmlQuestionAnswerDTO[] getMedicalInformation() {
		return medicalInformation;
	}

	public void setMedicalInformation(DocumentGenerateLmlQuestionAnswerDTO[] medicalInformation) {
		this.medicalInformation = medicalInformation;
	}

	public String getReportNoLml() {
		return reportNoLml;
	}

	public void setReportNoLml(String reportNoLml) {
		this.reportNoLml = reportNoLml;
	}

	@Override
	public String toString() {
		// The array goes through Json.encode; the report number is placed between quotes
		// unchanged.
		return "{" + "\"medicalInformation\": " + Json.encode(getMedicalInformation()) + ",\"reportNoLml\": \""
				+ getReportNoLml() + "\"" + "}";
	}
	
}
