package id.co.galnotia.pmn.model.claim.settlement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * An uploaded claim-settlement document, as written to the settlement's "docs".
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnClaimSettlementDocsDTO {
    private String uniqueId;
    private String timestamp;
}
