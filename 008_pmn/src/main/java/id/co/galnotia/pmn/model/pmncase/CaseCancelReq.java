package id.co.galnotia.pmn.model.pmncase;

import lombok.Data;

/** Body of pmnCaseCancel; type defaults to inpatient in CaseCancelService when absent. */
@Data
public class CaseCancelReq {
    private String caseId;
    private String admissionId;
    private String cancelDate;
    private String reasonKeyword;
    private String reasonLong;
    private String reasonCode;
    private String role;
    private String notes;
    private String type;
}
