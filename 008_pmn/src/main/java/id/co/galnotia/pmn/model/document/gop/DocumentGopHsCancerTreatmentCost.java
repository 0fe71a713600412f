package id.co.galnotia.pmn.model.document.gop;

import lombok.Data;

/**
 * Document line with zero defaults: quantity "0" and amounts "0,00".
 */
@Data
public class DocumentGopHsCancerTreatmentCost {
    private String cancerTreatmentCostQty = "0";
    private String cancerTreatmentCostSubmitted = "0,00";
    private String cancerTreatmentCostApproved = "0,00";
    private String cancerTreatmentCostDecline = "0,00";
}
