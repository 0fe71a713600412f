package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

/**
 * NurseFee line of a PCHC request (SpecialBenefitReq), in the shape of the other *Req lines: qty, then submitted, approved (PCHC, COB) and declined amounts as text.
 */
@Getter
@Setter
public class NurseFeeReq {
    private String qty;
    private String nurseFeeSubmitted;
    private String nurseFeeApprovedPchc;
    private String nurseFeeApprovedCob;
    private String nurseFeeDecline;
}
