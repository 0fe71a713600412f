package id.co.galnotia.pmn.model.claim.settlement.invoice.revise;

import lombok.Data;

/**
 * A revise-claim document entry: its uniqueId and when it was stored.
 */
@Data
public class ReviseClaimSettlementDocContent {
    private String uniqueId;
    private String timeStamp;
}
