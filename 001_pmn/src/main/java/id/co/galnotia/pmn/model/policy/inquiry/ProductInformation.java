/*
 * Holds a policy's status code, agent code and product type as text; other columns in the reply
 * are ignored.
 */
package id.co.galnotia.pmn.model.policy.inquiry;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of CheckChdrpfProductByPolicyNo (CHDRPF).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductInformation {
    private String policyStatusCode;
    private String agentCode;
    private String productType;
}
