/*
 * Holds one invoice-revision request, shaped like CreateInvoiceRequestDTO but with an added
 * claimSettlementId and with ReviseInvoiceReqListGop entries and a ReviseInvoiceReqBank record.
 * There is no constructor, so all object fields start as null and adjustmentFlag starts as false.
 * Getters and setters pass references straight through, so the list and bank object remain shared
 * with the caller.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.revise;

import java.util.List;

public class ReviseInvoiceReq {
    /**
     * Present in this request but not in the creation request, so a value built from
     * CreateInvoiceRequestDTO leaves it null until it is set separately.
     */
    private String claimSettlementId;
    private String invoiceNo;
    private String hospitalId;
    private String invoiceDate;
    /**
     * Boxed Double amounts read null when unset, and unboxing them without a check throws
     * NullPointerException.
     */
    private Double totalInvoice;
    private Double invoiceDiscount;
    private Double invoicePpn;
    private Double invoicePph23;
    private Double invoicePayment;
    /**
     * Primitive boolean; an absent flag reads false.
     */
    private boolean adjustmentFlag;
    /**
     * Null until set and stored as given; the entries are ReviseInvoiceReqListGop, not the
     * creation-side CreateInvoiceRequestListGOPDTO, so the two lists are not interchangeable.
     */
    private List<ReviseInvoiceReqListGop> listGop;
    private ReviseInvoiceReqBank bank;
    private String product;

    public String getClaimSettlementId() {
        return claimSettlementId;
    }

    public void setClaimSettlementId(String claimSettlementId) {
        this.claimSettlementId = claimSettlementId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Double getTotalInvoice() {
        return totalInvoice;
    }

    public void setTotalInvoice(Double totalInvoice) {
        this.totalInvoice = totalInvoice;
    }

    public List<ReviseInvoiceReqListGop> getListGop() {
        return listGop;
    }

    public void setListGop(List<ReviseInvoiceReqListGop> listGop) {
        this.listGop = listGop;
    }

    public ReviseInvoiceReqBank getBank() {
        return bank;
    }

    public void setBank(ReviseInvoiceReqBank bank) {
        this.bank = bank;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public Double getInvoiceDiscount() {
        return invoiceDiscount;
    }

    public void setInvoiceDiscount(Double invoiceDiscount) {
        this.invoiceDiscount = invoiceDiscount;
    }

    public Double getInvoicePpn() {
        return invoicePpn;
    }

    public void setInvoicePpn(Double invoicePpn) {
        this.invoicePpn = invoicePpn;
    }

    public Double getInvoicePph23() {
        return invoicePph23;
    }

    public void setInvoicePph23(Double invoicePph23) {
        this.invoicePph23 = invoicePph23;
    }

    public Double getInvoicePayment() {
        return invoicePayment;
    }

    public void setInvoicePayment(Double invoicePayment) {
        this.invoicePayment = invoicePayment;
    }

    public boolean isAdjustmentFlag() {
        return adjustmentFlag;
    }

    public void setAdjustmentFlag(boolean adjustmentFlag) {
        this.adjustmentFlag = adjustmentFlag;
    }
}
