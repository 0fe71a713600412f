package id.co.galnotia.pmn.model.policy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * pmnFindPolicy request: type is policyNumber, idCardNumber or bookingCode.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyInquiryReqDTO {
    private String type;
    private String search;
    private String hospitalId;
}
