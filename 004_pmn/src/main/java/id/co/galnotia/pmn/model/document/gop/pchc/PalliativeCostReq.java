/*
 * Mirrors PalliativeCost field for field, except the quantity property is qty rather than
 * palliativeCostQty; the other four names match exactly.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PalliativeCostReq {
    private String qty;
    private String palliativeCostSubmitted;
    private String palliativeCostApprovedPchc;
    private String palliativeCostApprovedCob;
    private String palliativeCostDecline;
}
