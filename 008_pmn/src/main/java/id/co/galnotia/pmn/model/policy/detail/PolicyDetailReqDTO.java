/*
 * Request body naming one policy by number; extra fields are ignored.
 */
package id.co.galnotia.pmn.model.policy.detail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyDetailReqDTO {
    private String policyNo;
}
