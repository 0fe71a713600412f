/*
 * Jackson-bound after-inpatient cost line holding an icd value, a quantity and three amounts, all
 * text with no defaults.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopHsCostAfterInpatientReq {
    private String icd;
    private String qty;
    private String afterInpatientSubmitted;
    private String afterInpatientApproved;
    private String afterInpatientDecline;
}
