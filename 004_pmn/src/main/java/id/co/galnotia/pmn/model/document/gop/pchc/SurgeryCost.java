/*
 * Plain holder for one surgery cost line, with String quantity, submitted, approved Pchc, approved
 * Cob and decline values behind Lombok getters and setters.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SurgeryCost {
    private String surgeryCostQty;
    private String surgeryCostSubmitted;
    private String surgeryCostApprovedPchc;
    private String surgeryCostApprovedCob;
    private String surgeryCostDecline;
}
