package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

/**
 * HomeSafetyAssessment line of a PCHC request (SpecialBenefitReq), in the shape of the other *Req lines: qty, then submitted, approved (PCHC, COB) and declined amounts as text.
 */
@Getter
@Setter
public class HomeSafetyAssessmentReq {
    private String qty;
    private String homeSafetyAssessmentSubmitted;
    private String homeSafetyAssessmentApprovedPchc;
    private String homeSafetyAssessmentApprovedCob;
    private String homeSafetyAssessmentDecline;
}
