/*
 * Request body naming a case, its new status and a type.
 */
package id.co.galnotia.pmn.model.pmncase;

import lombok.Data;

@Data
public class CaseUpdateStatusReq {
    private String caseId;
    private String caseStatus;
    private String type;
}
