/*
 * Per-policy result of the assured list check, with a status message.
 */
package id.co.galnotia.pmn.model.policy;

import lombok.Data;

@Data
public class PolicyInquiryCheckAssuredListRespDTO {
    private String policyStatusCode;
    private String policyNo;
    private String name;
    private String messageStatus;
}
