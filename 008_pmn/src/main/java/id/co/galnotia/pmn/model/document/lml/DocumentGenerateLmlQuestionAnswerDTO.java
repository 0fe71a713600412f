/*
 * One question and its answer, both strings, null until set.
 */
package id.co.galnotia.pmn.model.document.lml;

import lombok.Data;

@Data
public class DocumentGenerateLmlQuestionAnswerDTO {
	private String question;
	private String answer;
}
