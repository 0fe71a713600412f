/*
 * One question with its answer, both text, with Lombok accessors.
 */
package id.co.galnotia.pmn.model.document.amendment;

import lombok.Data;

@Data
public class DocumentGenrateAmendmentDTOAdditionalDocumentsQuest {
    private String question;
    private String answer;
}
