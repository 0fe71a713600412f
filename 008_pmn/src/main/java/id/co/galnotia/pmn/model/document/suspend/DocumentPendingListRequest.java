/*
 * Holds only type; unknown JSON keys are skipped, and a missing type is null.
 */
package id.co.galnotia.pmn.model.document.suspend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentPendingListRequest {
    private String type;
}
