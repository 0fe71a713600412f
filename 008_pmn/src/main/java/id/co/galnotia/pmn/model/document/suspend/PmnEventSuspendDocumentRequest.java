package id.co.galnotia.pmn.model.document.suspend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * Generated-event body asking the hospital for pending documents or amendment answers.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnEventSuspendDocumentRequest {
    private String caseId;
    private DataDocumentSuspend data;
}
