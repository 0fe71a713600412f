/*
 * Groups the special benefit lines into one object, each a nested Req holder, alongside a separate
 * totalCost holder; Lombok supplies the accessors, and every field stays null until it is set.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SpecialBenefitReq {
    private NurseFeeReq nurseFee;
    private DieticianFeeReq dieticianFee;
    private PsychologicalCounselingReq psychologicalCounseling;
    private PhysiotherapyReq physiotherapy;
    private WigExpensesReq wigExpenses;
    private MedicalApplianceReq medicalAppliance;
    private HomeSafetyAssessmentReq homeSafetyAssessment;
    private TotalCostReq totalCost;
}
