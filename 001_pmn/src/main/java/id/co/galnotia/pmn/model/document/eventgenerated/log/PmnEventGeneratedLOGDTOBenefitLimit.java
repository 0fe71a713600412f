package id.co.galnotia.pmn.model.document.eventgenerated.log;

import lombok.Data;

/**
 * Benefit limit of a LOG: the same price and lengthOfStay keys as letterOfGuarantee.benefitLimit.
 */
@Data
public class PmnEventGeneratedLOGDTOBenefitLimit {
    private String price;
    private String lengthOfStay;
}
