/*
 * Holds only caseId; unknown JSON keys are ignored, and a missing caseId stays null.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentDetailTopUpRequest {
    private String caseId;
}
