package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * One policy found for an id card number (GetPolicyNoByIdCardNo).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyInqueryResponseMultiplePolicyPolicies {
    private String policyNo;
}
