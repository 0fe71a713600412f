/*
 * Mirrors SpecialistVisitFee, except the quantity property is qty rather than
 * specialistVisitFeeQty; the other four property names are unchanged.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SpecialistVisitFeeReq {
    private String qty;
    private String specialistVisitFeeSubmitted;
    private String specialistVisitFeeApprovedPchc;
    private String specialistVisitFeeApprovedCob;
    private String specialistVisitFeeDecline;
}
