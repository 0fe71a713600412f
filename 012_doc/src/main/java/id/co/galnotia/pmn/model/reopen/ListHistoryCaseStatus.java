package id.co.galnotia.pmn.model.reopen;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Row of the case history query: the case's policy, invoice flag and status history. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListHistoryCaseStatus {
    private String policyNo;
    private Boolean invoiceIsUsed;
    private List<HistoryCaseStatus> caseHistory;
}
