/*
 * Request form of the cancer treatment cost line; unlike the document form it has no zero
 * defaults, so absent keys stay null.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopHsCancerTreatmentCostReq {
    private String qty;
    private String cancerTreatmentCostSubmitted;
    private String cancerTreatmentCostApproved;
    private String cancerTreatmentCostDecline;
}
