package id.co.galnotia.pmn.model.claim.settlement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A message recorded on a settlement (declined, revised, not paid).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnClaimSettlementMessagesDTO {
    private String message;
    private String timestamp;
}
