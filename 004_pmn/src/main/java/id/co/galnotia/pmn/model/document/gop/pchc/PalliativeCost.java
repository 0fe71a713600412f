/*
 * Plain holder for one palliative cost line, with String quantity, submitted, approved Pchc,
 * approved Cob and decline values, each read and written through Lombok accessors.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PalliativeCost {
    private String palliativeCostQty;
    private String palliativeCostSubmitted;
    private String palliativeCostApprovedPchc;
    private String palliativeCostApprovedCob;
    private String palliativeCostDecline;
}
