/*
 * Plain holder for one psychological counseling line, with String quantity, submitted, approved
 * Pchc, approved Cob and decline values exposed through Lombok accessors.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PsychologicalCounseling {
    private String psychologicalCounselingQty;
    private String psychologicalCounselingSubmitted;
    private String psychologicalCounselingApprovedPchc;
    private String psychologicalCounselingApprovedCob;
    private String psychologicalCounselingDecline;
}
