package id.co.galnotia.pmn.model.integration;

import id.co.galnotia.pmn.model.claim.settlement.PmnClaimSettlementDTO;

import lombok.Data;

/** Outcome of turning a stored claim request into a claim settlement. */
@Data
public class ProcessClaimResponse {
    private boolean success;
    private PmnClaimSettlementDTO claimSettlementDTO;
}
