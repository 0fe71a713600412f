package id.co.galnotia.pmn.model.document.suspend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * Ids of the documents generated for an amendment. question is set when the amendment is created;
 * questions, electronic and upload are the keys EventListenerService writes under
 * documentGeneratedId.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PendingDocumentIdDTO {
    private String question;
    private String questions;
    private String electronic;
    private String upload;
}
