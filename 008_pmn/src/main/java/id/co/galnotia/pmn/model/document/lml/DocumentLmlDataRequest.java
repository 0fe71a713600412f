/*
 * Carries LML answer data: a provider code, case status, LML id, the question and answer array, a
 * question count and a timestamp. All are stored as given with no defaults, so every field starts
 * null.
 */
package id.co.galnotia.pmn.model.document.lml;

public class DocumentLmlDataRequest {
	private String providerCode;

	private String caseStatus;

	private String lmlId;

	/**
	 * The setter keeps the caller's array, so changes to it show through getContent.
	 */
	private DocumentGenerateLmlQuestionAnswerDTO[] content;

	/**
	 * Held as a string and not compared with the length of content anywhere in this class.
	 */
	private String totalQuestion;

	private String timestamp;

	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	public String getCaseStatus() {
		return caseStatus;
	}

	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}

	public String getLmlId() {
		return lmlId;
	}

	public void setLmlId(String lmlId) {
		this.lmlId = lmlId;
	}

	public DocumentGenerateLmlQuestionAnswerDTO[] getContent() {
		return content;
	}

	public void setContent(DocumentGenerateLmlQuestionAnswerDTO[] content) {
		this.content = content;
	}

	public String getTotalQuestion() {
		return totalQuestion;
	}

	public void setTotalQuestion(String totalQuestion) {
		this.totalQuestion = totalQuestion;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	

}
