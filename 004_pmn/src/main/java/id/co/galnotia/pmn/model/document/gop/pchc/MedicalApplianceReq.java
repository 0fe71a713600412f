package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

/**
 * MedicalAppliance line of a PCHC request (SpecialBenefitReq), in the shape of the other *Req lines: qty, then submitted, approved (PCHC, COB) and declined amounts as text.
 */
@Getter
@Setter
public class MedicalApplianceReq {
    private String qty;
    private String medicalApplianceSubmitted;
    private String medicalApplianceApprovedPchc;
    private String medicalApplianceApprovedCob;
    private String medicalApplianceDecline;
}
