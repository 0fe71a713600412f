package id.co.galnotia.pmn.model.document.eventgenerated.prelog;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * Data of a prebooking decision event. benefitLimit is stored as sent, so it is kept untyped.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnEventGeneratedPreLOGRequestData {
    private Object benefitLimit;
    private String rejectReason;
    private String timestamp;
}
