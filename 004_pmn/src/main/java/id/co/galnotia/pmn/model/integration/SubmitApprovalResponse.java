/*
 * Carries the prior approval number, timestamp, status code and text, and the approval status, all
 * as strings.
 */
package id.co.galnotia.pmn.model.integration;

import lombok.Data;

/** Reply of pmnApiSubmitApprovalTindakan. */
@Data
public class SubmitApprovalResponse {
    private String priorApprovalNumber;
    private String timestamp;
    private String statusCode;
    private String statusDescription;
    private String statusApproval;
}
