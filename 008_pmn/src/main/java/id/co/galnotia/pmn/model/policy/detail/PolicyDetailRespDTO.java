package id.co.galnotia.pmn.model.policy.detail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetGeneralInfo, returned as the policy detail.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyDetailRespDTO {
    private String policyNo;
    private String productCode;
    private String productName;
}
