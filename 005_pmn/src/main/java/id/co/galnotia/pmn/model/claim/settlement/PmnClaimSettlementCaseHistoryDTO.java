/*
 * Holds one revision of a settlement: its revision number, an invoice total and the cases in it,
 * with plain accessors and no checks.
 */
package id.co.galnotia.pmn.model.claim.settlement;

import java.util.List;

public class PmnClaimSettlementCaseHistoryDTO {

	private int reviseNo;
	/**
	 * Stored as given and not summed from cases; it stays null until set, while reviseNo starts at
	 * 0.
	 */
	private Double totalInvoice;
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

	public void setCases(List<PmnClaimSettlementCasesDTO> cases) {
		this.cases = cases;
	}

}
