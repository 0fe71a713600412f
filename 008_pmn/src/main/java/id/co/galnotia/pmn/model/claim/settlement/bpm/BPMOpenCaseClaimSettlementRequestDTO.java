package id.co.galnotia.pmn.model.claim.settlement.bpm;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Settlement sent to BPM to open its case; also the row of the hospital LA code lookup.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class BPMOpenCaseClaimSettlementRequestDTO {
    private String claimSettlementId;
    private String invoiceId;
    private String invoiceNo;
    private String hospitalCode;
    private String hospitalCodeLA;
    private BPMOpenCaseClaimSettlementCasesRequestDTO[] cases = new BPMOpenCaseClaimSettlementCasesRequestDTO[0];
    private BPMFindBankAccountResp bank;
}
