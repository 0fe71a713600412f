/*
 * Holds one claim settlement invoice as a mutable bean: identifiers, hospital, status, its cases,
 * messages, history, per-revision case snapshots, bank details and invoice-level amounts and
 * adjustment flags. Nothing here computes a value; every total, discount and tax is stored as
 * given and is not derived from the cases list. Only caseHistory and reviseNo are initialised, so
 * other reference fields start null and the long fields start at 0. The cases list holds
 * PmnClaimSettlementCasesDTO items, and each caseHistory entry pairs a reviseNo with its own cases
 * list.
 */
package id.co.galnotia.pmn.model.claim.settlement;

import id.co.galnotia.pmn.model.claim.settlement.bpm.BPMFindBankAccountResp;

import java.util.ArrayList;
import java.util.List;

public class PmnClaimSettlementDTO {

	private String claimSettlementId;
	private String invoiceNo;
	private String invoiceDate;
	/**
	 * Null until setCases; the setter keeps the caller's list reference, so changes to that list
	 * show here.
	 */
	private List<PmnClaimSettlementCasesDTO> cases;
	private String status;
	/**
	 * Like cases and messages, null until set, unlike caseHistory, which starts as an empty list.
	 */
	private List<PmnClaimSettlementHistoryDTO> history;
	private Double totalInvoice;
	/**
	 * A single docs object at invoice level, whereas each case holds an ArrayList of
	 * PmnClaimSettlementDocsDTO.
	 */
	private PmnClaimSettlementDocsDTO docs;
	private List<PmnClaimSettlementMessagesDTO> messages;
	/**
	 * The three fields ending in At are primitive longs, so they read 0 until set and can never be
	 * null.
	 */
	private long modifiedAt;
	private long createdAt;
	private String createdBy;
	private String hospitalId;
	private String hospitalName;
	private String invoiceId;
	private String product;
	/**
	 * Wrapper Boolean with no initial value, so it is null until set; unboxing it directly throws
	 * NullPointerException.
	 */
	private Boolean adjustmentFlag;
	/**
	 * invoiceDiscount, invoicePayment, invoicePpn and invoicePph23 sit beside totalDiscount,
	 * totalPayment, ppnValue and pph23Value; this class does not derive either set from the other.
	 */
	private Double invoiceDiscount;
	private Double invoicePayment;
	private Double invoicePpn;
	private Double invoicePph23;
	private long reviseAt;
	private String reviseBy;
	/**
	 * Explicitly 0, the same as the int default; each caseHistory entry carries its own reviseNo,
	 * and nothing here ties the two together.
	 */
	private int reviseNo = 0;
	private String notes;
	private Double adjustTotalDiscount;
	/**
	 * Named adjustTotalClaim here while the case DTO has adjustTotalPayment instead; neither class
	 * maps one onto the other.
	 */
	private Double adjustTotalClaim;
	/**
	 * Per-invoice copies of amounts that also exist on each case; nothing here sums the cases into
	 * them.
	 */
	private Double totalDiscount;
	private Double totalPayment;
	private Double percentageValue;
	private Double ppnValue;
	private Double pph23Value;
	private Double netDiscount;
	private Double discountExcludeVAT;
	/**
	 * Also wrapper Booleans, null until set, unlike the case DTO, whose no-arg constructor starts
	 * them at false.
	 */
	private Boolean adjustClaimFlag;
	private Boolean adjustDiscountFlag;
	private Double totalTax;
	/**
	 * The only collection initialised up front, so getCaseHistory returns an empty list until
	 * something is added or setCaseHistory replaces it, including with null.
	 */
	private List<PmnClaimSettlementCaseHistoryDTO> caseHistory = new ArrayList<PmnClaimSettlementCaseHistoryDTO>();
	/**
	 * Bank details as a BPMFindBankAccountResp; null until setBank.
	 */
	private BPMFindBankAccountResp bank;
	
	public Boolean getAdjustmentFlag() {
		return adjustmentFlag;
	}

	public void setAdjustmentFlag(Boolean adjustmentFlag) {
		this.adjustmentFlag = adjustmentFlag;
	}

	public Double getInvoiceDiscount() {
		return invoiceDiscount;
	}

	public void setInvoiceDiscount(Double invoiceDiscount) {
		this.invoiceDiscount = invoiceDiscount;
	}

	public Double getInvoicePayment() {
		return invoicePayment;
	}

	public void setInvoicePayment(Double invoicePayment) {
		this.invoicePayment = invoicePayment;
	}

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
	
	public String getInvoiceDate() {
		return invoiceDate;
	}
	
	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}
	
	public List<PmnClaimSettlementCasesDTO> getCases() {
		return cases;
	}
	
	public void setCases(List<PmnClaimSettlementCasesDTO> cases) {
		this.cases = cases;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public List<PmnClaimSettlementHistoryDTO> getHistory() {
		return history;
	}
	
	public void setHistory(List<PmnClaimSettlementHistoryDTO> history) {
		this.history = history;
	}
	
	public Double getTotalInvoice() {
		return totalInvoice;
	}
	
	public void setTotalInvoice(Double totalInvoice) {
		this.totalInvoice = totalInvoice;
	}
	
	public PmnClaimSettlementDocsDTO getDocs() {
		return docs;
	}
	
	public void setDocs(PmnClaimSettlementDocsDTO docs) {
		this.docs = docs;
	}
	
	public List<PmnClaimSettlementMessagesDTO> getMessages() {
		return messages;
	}
	
	/**
	 * The parameter is named list but is stored as the messages field by reference.
	 */
	public void setMessages(List<PmnClaimSettlementMessagesDTO> list) {
		this.messages = list;
	}
	
	public long getModifiedAt() {
		return modifiedAt;
	}
	
	public void setModifiedAt(long modifiedAt) {
		this.modifiedAt = modifiedAt;
	}
	
	public long getCreatedAt() {
		return createdAt;
	}
	
	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}
	
	public String getCreatedBy() {
		return createdBy;
	}
	
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	
	public String getHospitalId() {
		return hospitalId;
	}
	
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	
	public String getHospitalName() {
		return hospitalName;
	}
	
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	
	public String getInvoiceId() {
		return invoiceId;
	}
	
	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}
	
	public String getProduct() {
		return product;
	}
	
	public void setProduct(String product) {
		this.product = product;
	}
	
	public long getReviseAt() {
		return reviseAt;
	}
	
	public void setReviseAt(long reviseAt) {
		this.reviseAt = reviseAt;
	}
	
	public String getReviseBy() {
		return reviseBy;
	}
	
	public void setReviseBy(String reviseBy) {
		this.reviseBy = reviseBy;
	}
	
	public int getReviseNo() {
		return reviseNo;
	}
	
	public void setReviseNo(int reviseNo) {
		this.reviseNo = reviseNo;
	}
	
	public List<PmnClaimSettlementCaseHistoryDTO> getCaseHistory() {
		return caseHistory;
	}
	
	/**
	 * Replaces the initial empty list; passing null makes getCaseHistory return null.
	 */
	public void setCaseHistory(List<PmnClaimSettlementCaseHistoryDTO> caseHistory) {
		this.caseHistory = caseHistory;
	}
	
	public BPMFindBankAccountResp getBank() {
		return bank;
	}
	
	public void setBank(BPMFindBankAccountResp bank) {
		this.bank = bank;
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

	public Double getAdjustTotalDiscount() {
		return adjustTotalDiscount;
	}

	public void setAdjustTotalDiscount(Double adjustTotalDiscount) {
		this.adjustTotalDiscount = adjustTotalDiscount;
	}

	public Double getAdjustTotalClaim() {
		return adjustTotalClaim;
	}

	public void setAdjustTotalClaim(Double adjustTotalClaim) {
		this.adjustTotalClaim = adjustTotalClaim;
	}

	public Double getTotalDiscount() {
		return totalDiscount;
	}

	public void setTotalDiscount(Double totalDiscount) {
		this.totalDiscount = totalDiscount;
	}

	public Double getTotalPayment() {
		return totalPayment;
	}

	public void setTotalPayment(Double totalPayment) {
		this.totalPayment = totalPayment;
	}

	public Double getPercentageValue() {
		return percentageValue;
	}

	public void setPercentageValue(Double percentageValue) {
		this.percentageValue = percentageValue;
	}

	public Double getPpnValue() {
		return ppnValue;
	}

	public void setPpnValue(Double ppnValue) {
		this.ppnValue = ppnValue;
	}

	public Double getPph23Value() {
		return pph23Value;
	}

	public void setPph23Value(Double pph23Value) {
		this.pph23Value = pph23Value;
	}

	public Double getNetDiscount() {
		return netDiscount;
	}

	public void setNetDiscount(Double netDiscount) {
		this.netDiscount = netDiscount;
	}

	public Boolean getAdjustClaimFlag() {
		return adjustClaimFlag;
	}

	public void setAdjustClaimFlag(Boolean adjustClaimFlag) {
		this.adjustClaimFlag = adjustClaimFlag;
	}

	public Boolean getAdjustDiscountFlag() {
		return adjustDiscountFlag;
	}

	public void setAdjustDiscountFlag(Boolean adjustDiscountFlag) {
		this.adjustDiscountFlag = adjustDiscountFlag;
	}

	public Double getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(Double totalTax) {
		this.totalTax = totalTax;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * Null until set, as with every Double field of this class.
	 */
	public Double getDiscountExcludeVAT() {
		return discountExcludeVAT;
	}

	public void setDiscountExcludeVAT(Double discountExcludeVAT) {
		this.discountExcludeVAT = discountExcludeVAT;
	}
}
