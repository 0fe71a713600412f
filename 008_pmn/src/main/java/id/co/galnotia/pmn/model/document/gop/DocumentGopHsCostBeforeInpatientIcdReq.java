/*
 * Before-inpatient cost of one ICD, by name and code, with its submitted, approved and declined
 * amounts as strings; unknown JSON keys are skipped when reading.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopHsCostBeforeInpatientIcdReq {
    private String icdName;
    private String icdCode;
    private String costBeforeInpatientIcdSubmitted;
    private String costBeforeInpatientIcdApproved;
    private String costBeforeInpatientIcdDecline;
}
