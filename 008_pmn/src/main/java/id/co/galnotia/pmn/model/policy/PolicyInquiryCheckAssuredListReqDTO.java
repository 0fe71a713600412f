/*
 * Request naming a client and the policy numbers to check for it; unknown properties are ignored.
 */
package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyInquiryCheckAssuredListReqDTO {
    private String clientId;
    private List<String> policyNumbers;
}
