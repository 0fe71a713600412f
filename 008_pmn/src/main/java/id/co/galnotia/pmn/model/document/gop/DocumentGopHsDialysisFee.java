package id.co.galnotia.pmn.model.document.gop;

import lombok.Data;

/**
 * Document line with zero defaults: quantity "0" and amounts "0,00".
 */
@Data
public class DocumentGopHsDialysisFee {
    private String dialysisFeeQty = "0";
    private String dialysisFeeSubmitted = "0,00";
    private String dialysisFeeApproved = "0,00";
    private String dialysisFeeDecline = "0,00";
}
