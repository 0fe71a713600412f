/*
 * Face reconstruction cost request line with quantity and submitted, approved and declined amounts
 * as strings; fields absent from the JSON stay null, and unknown keys are ignored.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopHsFaceReconstructionCostReq {
    private String qty;
    private String faceReconstructionCostSubmitted;
    private String faceReconstructionCostApproved;
    private String faceReconstructionCostDecline;
}
