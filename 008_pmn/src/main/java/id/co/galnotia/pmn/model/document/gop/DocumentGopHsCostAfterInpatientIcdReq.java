/*
 * Jackson-bound cost line for one ICD, given by its name and code, with submitted, approved and
 * declined amounts as text.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopHsCostAfterInpatientIcdReq {
    private String icdName;
    private String icdCode;
    private String costAfterInpatientIcdSubmitted;
    private String costAfterInpatientIcdApproved;
    private String costAfterInpatientIcdDecline;
}
