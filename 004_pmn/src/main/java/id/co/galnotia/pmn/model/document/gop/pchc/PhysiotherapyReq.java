/*
 * Mirrors Physiotherapy, except the quantity is named qty instead of physiotherapyQty; every value
 * stays an unvalidated String and is null until set.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PhysiotherapyReq {
    private String qty;
    private String physiotherapySubmitted;
    private String physiotherapyApprovedPchc;
    private String physiotherapyApprovedCob;
    private String physiotherapyDecline;
}
