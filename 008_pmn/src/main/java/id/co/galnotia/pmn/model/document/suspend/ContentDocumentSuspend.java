package id.co.galnotia.pmn.model.document.suspend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * One item of a suspend (pending-document or amendment) request: a requested document, or an
 * amendment question with its answer. The flags are wrappers, so they may be absent.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentDocumentSuspend {
    private String document;
    private String question;
    private String answer;
    private String keywordSearch;
    private String type;
    private String docId;
    private Boolean amendmentFlag;
    private Boolean uploadFlag;
    private Boolean isNew;
}
