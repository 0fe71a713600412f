/*
 * Jackson-bound cost line of a quantity plus submitted, approved and declined amounts, all text,
 * with unknown keys ignored.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopHsBreastReconstructionCostReq {
    private String qty;
    private String breastReconstructionCostSubmitted;
    private String breastReconstructionCostApproved;
    private String breastReconstructionCostDecline;
}
