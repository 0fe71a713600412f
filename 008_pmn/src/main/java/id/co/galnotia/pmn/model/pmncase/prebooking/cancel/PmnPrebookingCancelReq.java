/*
 * Pairs a case id with a nested cancel-reason object. The reason is held by reference, so changes
 * made to the object returned by getCancel show up in this request.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.cancel;

public class PmnPrebookingCancelReq {
    private String caseId;
    private PmnPrebookingCancelReasonReq cancel;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public PmnPrebookingCancelReasonReq getCancel() {
        return cancel;
    }

    public void setCancel(PmnPrebookingCancelReasonReq cancel) {
        this.cancel = cancel;
    }
}
