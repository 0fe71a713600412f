/*
 * Mirrors SurgeryCost, except the quantity property is named qty instead of surgeryCostQty; the
 * other names match.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SurgeryCostReq {
    private String qty;
    private String surgeryCostSubmitted;
    private String surgeryCostApprovedPchc;
    private String surgeryCostApprovedCob;
    private String surgeryCostDecline;
}
