/*
 * Only caseId is bound, and a missing one leaves it null.
 */
package id.co.galnotia.pmn.model.pmncase.discharge;

import lombok.Data;

/** Body of pmnCancelDischarge. */
@Data
public class PmnCancelDischargeRequest {
    private String caseId;
}
