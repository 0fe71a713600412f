/*
 * Groups a revision of a case claim settlement: its type, settlement id, invoice number, a numeric
 * status and a list of revision entries.
 */
package id.co.galnotia.pmn.model.claim.settlement.bpm;

import java.util.List;

public class BPMReviseCaseClaimSettlemnetRequest {

    private String type;
    private String claimSettlementId;
    private String invoiceNo;
    /**
     * A primitive int, so an unset status reads 0.
     */
    private int status;
    /**
     * Null until set; the setter stores the list it receives, so changes the caller makes to that
     * list afterwards show up here.
     */
    private List<BPMListRevise> revise;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClaimSettlementId() {
        return claimSettlementId;
    }

    public void setClaimSettlementId(String claimSettlementId) {
        this.claimSettlementId = claimSettlementId;
    }

    public String getInvoiceNo() { return invoiceNo; }

    public void setInvoiceNo(String invoiceNo) { this.invoiceNo = invoiceNo; }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<BPMListRevise> getRevise() {
        return revise;
    }

    public void setRevise(List<BPMListRevise> revise) {
        this.revise = revise;
    }
}
