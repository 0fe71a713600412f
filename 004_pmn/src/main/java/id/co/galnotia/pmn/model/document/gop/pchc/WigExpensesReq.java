package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

/**
 * WigExpenses line of a PCHC request (SpecialBenefitReq), in the shape of the other *Req lines: qty, then submitted, approved (PCHC, COB) and declined amounts as text.
 */
@Getter
@Setter
public class WigExpensesReq {
    private String qty;
    private String wigExpensesSubmitted;
    private String wigExpensesApprovedPchc;
    private String wigExpensesApprovedCob;
    private String wigExpensesDecline;
}
