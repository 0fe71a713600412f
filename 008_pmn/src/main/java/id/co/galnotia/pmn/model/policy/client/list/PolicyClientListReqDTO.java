/*
 * Request body carrying only a policy number; other JSON fields are ignored on read.
 */
package id.co.galnotia.pmn.model.policy.client.list;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyClientListReqDTO {
    private String policyNo;
}
