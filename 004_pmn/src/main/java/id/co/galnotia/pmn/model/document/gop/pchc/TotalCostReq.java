package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

/**
 * Total line of a PCHC request (SpecialBenefitReq): submitted, approved (PCHC, COB) and declined amounts as text.
 */
@Getter
@Setter
public class TotalCostReq {
    private String totalCostSubmitted;
    private String totalCostApprovedPchc;
    private String totalCostApprovedCob;
    private String totalCostDecline;
}
