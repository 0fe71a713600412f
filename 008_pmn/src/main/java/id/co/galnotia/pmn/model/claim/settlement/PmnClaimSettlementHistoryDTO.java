package id.co.galnotia.pmn.model.claim.settlement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An entry of a settlement's "history"; new settlements start with none and no caller reads one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PmnClaimSettlementHistoryDTO {
}
