/*
 * Cancel reason sent by the caller; its fields match CaseListShortInformationCancel, the cancel
 * object written onto the case.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.cancel;

import lombok.Data;

@Data
public class PmnPrebookingCancelReasonReq {
    private String cancelDate;
    private String reasonCode;
    private String reasonKeyword;
    private String reasonLong;
    private String cancelBy;
    private String role;
    private String notes;
}
