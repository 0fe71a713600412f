/*
 * Holds a request to revise an invoice: identifiers, invoice number and date, a total, the GOP
 * entries, bank details and product. It has no defaults, so every field is null until set.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.revise;

import java.util.List;

public class ReviseInvoiceReq {

	private String claimSettlementId;
	private String invoiceNo;
	private String hospitalId;
	private String invoiceDate;
	/**
	 * Not checked against listGop; callers must keep the total consistent with the entries
	 * themselves.
	 */
	private Double totalInvoice;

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

	/**
	 * The list reference is stored as given, so later changes to the caller's list show through
	 * getListGop.
	 */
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

}
