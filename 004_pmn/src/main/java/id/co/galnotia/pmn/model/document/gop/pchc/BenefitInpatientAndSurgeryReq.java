package id.co.galnotia.pmn.model.document.gop.pchc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

/**
 * Inpatient and surgery benefits of a PCHC inpatient request: the *Req lines of this package that belong to an inpatient stay.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class BenefitInpatientAndSurgeryReq {
    private RoomReq room;
    private SpecialistVisitFeeReq specialistVisitFee;
    private PalliativeCostReq palliativeCost;
    private SurgeryCostReq surgeryCost;
}
