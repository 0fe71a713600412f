/*
 * Pairs a case id with an LMLDateAnswerData payload, which holds the answer date and answer array;
 * it only stores and returns both.
 */
package id.co.galnotia.pmn.model.document.lml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties
public class LMLDateAnswerBpmRequest {

	private String caseId;
	private LMLDateAnswerData data;

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public LMLDateAnswerData getData() {
		return data;
	}

	public void setData(LMLDateAnswerData data) {
		this.data = data;
	}

}
