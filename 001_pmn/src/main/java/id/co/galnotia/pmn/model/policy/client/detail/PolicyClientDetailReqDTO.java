/*
 * Request for one client of a policy: the policy number, the client's role and client id; unknown
 * JSON keys are ignored.
 */
package id.co.galnotia.pmn.model.policy.client.detail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyClientDetailReqDTO {
    private String policyNo;
    private String role;
    private String clientId;
}
