/*
 * Policy number, claim type and hospital code and name sent together; unknown JSON fields are
 * skipped when read.
 */
package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyInquirySubmitPulseDTO {
    private String policyNo;
    private String claimType;
    private String hospitalCode;
    private String hospitalName;
}
