/*
 * Request body with just a policy number; unknown JSON fields are skipped.
 */
package id.co.galnotia.pmn.model.policy.componentdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyComponentDetailReqDTO {
    private String policyNo;
}
