/*
 * Holds the date the LML questions were answered, as a string, together with the array of question
 * and answer entries; both start null and are stored as given.
 */
package id.co.galnotia.pmn.model.document.lml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties
public class LMLDateAnswerData {
	private String lmlAnswerDate;
	private DocumentGenerateLmlQuestionAnswerDTO[] content;

	public String getLmlAnswerDate() {
		return lmlAnswerDate;
	}

	public void setLmlAnswerDate(String lmlAnswerDate) {
		this.lmlAnswerDate = lmlAnswerDate;
	}

	public DocumentGenerateLmlQuestionAnswerDTO[] getContent() {
		return content;
	}

	public void setContent(DocumentGenerateLmlQuestionAnswerDTO[] content) {
		this.content = content;
	}
	
	

}
