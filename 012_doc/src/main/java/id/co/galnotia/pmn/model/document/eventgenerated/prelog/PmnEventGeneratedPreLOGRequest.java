package id.co.galnotia.pmn.model.document.eventgenerated.prelog;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * Generated-event body for a prebooking (pre-LOG) decision.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnEventGeneratedPreLOGRequest {
    private PmnEventGeneratedPreLOGRequestData data;
}
