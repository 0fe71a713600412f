/*
 * Records one revision of a settlement's case list: its revision number, the invoice total, the
 * two invoice tax amounts and the cases as they stood. The Double amounts stay null until set,
 * while reviseNo starts at 0.
 */
package id.co.galnotia.pmn.model.claim.settlement;

import java.util.List;

public class PmnClaimSettlementCaseHistoryDTO {
	private int reviseNo;
	private Double totalInvoice;
	private Double invoicePpn;
	private Double invoicePph23;
	private List<PmnClaimSettlementCasesDTO> cases;
	
	public int getReviseNo() {
		return reviseNo;
	}
	
	public void setReviseNo(int reviseNo) {
		this.reviseNo = reviseNo;
	}
	
	public Double getTotalInvoice() {
		return totalInvoice;
	}
	
	public void setTotalInvoice(Double totalInvoice) {
		this.totalInvoice = totalInvoice;
	}
	
	public List<PmnClaimSettlementCasesDTO> getCases() {
		return cases;
	}
	
	/**
	 * Stores the given list reference itself, so later changes to that list show here.
	 */
	public void setCases(List<PmnClaimSettlementCasesDTO> cases) {
		this.cases = cases;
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
}
