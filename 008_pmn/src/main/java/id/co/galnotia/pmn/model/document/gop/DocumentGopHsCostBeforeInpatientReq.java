/*
 * Before-inpatient cost request row holding icd, quantity, and submitted, approved and declined
 * amounts, all strings; unknown JSON keys are ignored when deserializing.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopHsCostBeforeInpatientReq {
    private String icd;
    private String qty;
    private String beforeInpatientSubmitted;
    private String beforeInpatientApproved;
    private String beforeInpatientDecline;
}
