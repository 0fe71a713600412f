/*
 * Plain holder for one specialist visit fee line, with String quantity, submitted, approved Pchc,
 * approved Cob and decline values exposed through Lombok accessors.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SpecialistVisitFee {
    private String specialistVisitFeeQty;
    private String specialistVisitFeeSubmitted;
    private String specialistVisitFeeApprovedPchc;
    private String specialistVisitFeeApprovedCob;
    private String specialistVisitFeeDecline;
}
