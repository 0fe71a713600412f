/*
 * A plain serializable bean pairing a reason-flags object with free-text notes; both start null
 * and the accessors store and return them as given.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

/**
 * Why an inpatient case replaces another: the reason flags plus free-text notes.
 */
public class CaseCreateRequestReasonReplacement implements Serializable {

    private CaseCreateRequestReasonReplacementFlag reason;
    private String notes;

    public CaseCreateRequestReasonReplacementFlag getReason() {
        return reason;
    }

    public void setReason(CaseCreateRequestReasonReplacementFlag reason) {
        this.reason = reason;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
