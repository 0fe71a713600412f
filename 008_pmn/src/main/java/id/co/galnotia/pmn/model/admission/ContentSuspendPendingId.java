/*
 * Holds a long timeStamp together with a pending document id and an amendment document id. The
 * timestamp is a primitive, so an unset instance reports 0, while unset ids are null.
 */
package id.co.galnotia.pmn.model.admission;

public class ContentSuspendPendingId {
    private long timeStamp;
    private String pmnPendingDocumentId;
    private String pmnAmendmentDocumentId;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPmnPendingDocumentId() {
        return pmnPendingDocumentId;
    }

    public void setPmnPendingDocumentId(String pmnPendingDocumentId) {
        this.pmnPendingDocumentId = pmnPendingDocumentId;
    }

    public String getPmnAmendmentDocumentId() {
        return pmnAmendmentDocumentId;
    }

    public void setPmnAmendmentDocumentId(String pmnAmendmentDocumentId) {
        this.pmnAmendmentDocumentId = pmnAmendmentDocumentId;
    }
}
