package id.co.galnotia.pmn.model.document.gop.pchc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

/**
 * Outpatient benefits of a PCHC outpatient request: the outpatient visit line.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class BenefitOutpatientAndSurgeryReq {
    private OutpatientVisitReq outpatientVisit;
}
