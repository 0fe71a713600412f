package id.co.galnotia.pmn.model.document.topup.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * One approved benefit of a top-up LOG: name, estimated cost and paid cost.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class TopUpLogBenefitApprove {
    private String name;
    private String estimatedCost;
    private String paidCost;
}
