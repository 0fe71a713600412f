package id.co.galnotia.pmn.model.claim.settlement.bpm;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An entry of BpmDiscountCaseClaimSettlementDTO's history; no caller reads one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BpmDiscountCaseClaimSettlementHistoryDTO {
}
