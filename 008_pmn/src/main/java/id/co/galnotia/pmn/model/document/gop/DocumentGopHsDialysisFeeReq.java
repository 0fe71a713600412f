/*
 * Dialysis fee request line with quantity and submitted, approved and declined amounts as strings;
 * unlike DocumentGopHsDialysisFee it has no defaults, so absent fields stay null.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopHsDialysisFeeReq {
    private String qty;
    private String dialysisFeeSubmitted;
    private String dialysisFeeApproved;
    private String dialysisFeeDecline;
}
