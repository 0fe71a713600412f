/*
 * Wraps one list of ReviseClaimSettlementDocContent entries under reviseClaim; the field is
 * package-private, null until set, and the setter keeps the caller's list itself.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.revise;

import java.util.List;

public class ReviseClaimSettlementDocument {
    List<ReviseClaimSettlementDocContent> reviseClaim;

    public List<ReviseClaimSettlementDocContent> getReviseClaim() {
        return reviseClaim;
    }

    public void setReviseClaim(List<ReviseClaimSettlementDocContent> reviseClaim) {
        this.reviseClaim = reviseClaim;
    }
}
