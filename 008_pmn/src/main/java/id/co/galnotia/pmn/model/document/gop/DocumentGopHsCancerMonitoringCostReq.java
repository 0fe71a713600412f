/*
 * Jackson-bound monitoring cost line holding a quantity and three amounts as text; unknown keys
 * are ignored.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopHsCancerMonitoringCostReq {
    private String qty;
    private String cancerMonitoringCostSubmitted;
    private String cancerMonitoringCostApproved;
    private String cancerMonitoringCostDecline;
}
