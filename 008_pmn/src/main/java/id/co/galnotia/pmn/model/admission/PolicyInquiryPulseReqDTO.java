/*
 * Jackson-bound request of a policy number and a hospital code, with unknown keys ignored.
 */
package id.co.galnotia.pmn.model.admission;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyInquiryPulseReqDTO {
    private String policyNo;
    private String hospitalCode;
}
