/*
 * Holds a list of ContentSuspendPendingId entries plus an amendment order.
 */
package id.co.galnotia.pmn.model.admission;

import java.util.List;

public class PendingDocumentId {
    private List<ContentSuspendPendingId> id;
    /**
     * A boxed Integer, so an unset order is null rather than 0.
     */
    private Integer amendmentOrder;

    public List<ContentSuspendPendingId> getId() {
        return id;
    }

    public void setId(List<ContentSuspendPendingId> id) {
        this.id = id;
    }

    public Integer getAmendmentOrder() {
        return amendmentOrder;
    }

    public void setAmendmentOrder(Integer amendmentOrder) {
        this.amendmentOrder = amendmentOrder;
    }
}
