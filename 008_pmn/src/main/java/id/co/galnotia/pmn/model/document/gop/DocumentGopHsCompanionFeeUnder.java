package id.co.galnotia.pmn.model.document.gop;

import lombok.Data;

/**
 * Companion fee line of the GOP HS document with zero defaults: quantity "0" and amounts "0,00".
 */
@Data
public class DocumentGopHsCompanionFeeUnder {
    private String companionFeeUnderQty = "0";
    private String companionFeeSubmittedUnder = "0,00";
    private String companionFeeApprovedUnder = "0,00";
    private String companionFeeDeclineUnder = "0,00";
}
