/*
 * Holds one invoice-creation request as a mutable bean: invoice-level amounts and identifiers, a
 * list of per-GOP entries of type CreateInvoiceRequestListGOPDTO, and a bank record of type
 * BPMFindBankAccountResp. There is no constructor, so every object field starts as null and
 * adjustmentFlag starts as false until a setter runs. Each setter stores the reference it is given
 * and each getter returns it, so the list and bank object are shared with whoever passed them in.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.create;

import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMFindBankAccountResp;

import java.util.List;

public class CreateInvoiceRequestDTO {
    private String invoiceNo;
    /**
     * The invoice amounts are boxed Double, so an unset amount is null and unboxing it into
     * arithmetic throws NullPointerException; callers must set or null-check each one first.
     */
    private Double totalInvoice;
    private Double invoiceDiscount;
    private Double invoicePpn;
    private Double invoicePph23;
    private Double invoicePayment;
    /**
     * Primitive boolean, so unlike the Double fields it cannot be absent: an unset flag simply
     * reads false.
     */
    private boolean adjustmentFlag;
    /**
     * Null until setListGop is called; the list is stored as passed, so later changes by the
     * caller show up here.
     */
    private List<CreateInvoiceRequestListGOPDTO> listGop;
    private String product;
    private String invoiceDate;
    private String hospitalId;
    /**
     * The bank record is kept by reference; this class never checks whether it is null.
     */
    private BPMFindBankAccountResp bank;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Double getTotalInvoice() {
        return totalInvoice;
    }

    public void setTotalInvoice(Double totalInvoice) {
        this.totalInvoice = totalInvoice;
    }

    public List<CreateInvoiceRequestListGOPDTO> getListGop() {
        return listGop;
    }

    public void setListGop(List<CreateInvoiceRequestListGOPDTO> listGop) {
        this.listGop = listGop;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public BPMFindBankAccountResp getBank() {
        return bank;
    }

    public void setBank(BPMFindBankAccountResp bank) {
        this.bank = bank;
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
