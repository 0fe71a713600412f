package id.co.galnotia.pmn.model.claim.settlement.bpm;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * One case of a settlement sent to BPM, and the row of the case product lookup.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class BPMOpenCaseClaimSettlementCasesRequestDTO {
    private String caseId;
    private String product;
}
