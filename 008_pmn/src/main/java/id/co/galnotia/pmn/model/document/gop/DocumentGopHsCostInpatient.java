package id.co.galnotia.pmn.model.document.gop;

import lombok.Data;

/**
 * One before- or after-inpatient cost row of the outpatient GOP HS document; inpatientDesc tells
 * the two apart.
 */
@Data
public class DocumentGopHsCostInpatient {
    private String inpatientDesc;
    private String inpatientICDCode;
    private String inpatientQty;
    private String inpatientSubmitted;
    private String inpatientApproved;
    private String inpatientDecline;
}
