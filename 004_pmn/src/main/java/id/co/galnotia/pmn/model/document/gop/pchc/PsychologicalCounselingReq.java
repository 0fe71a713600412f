/*
 * Mirrors PsychologicalCounseling, except its quantity property is qty rather than
 * psychologicalCounselingQty; the remaining four property names are identical.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PsychologicalCounselingReq {
    private String qty;
    private String psychologicalCounselingSubmitted;
    private String psychologicalCounselingApprovedPchc;
    private String psychologicalCounselingApprovedCob;
    private String psychologicalCounselingDecline;
}
