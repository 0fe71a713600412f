/*
 * Request body holding a claim-settlement revision at invoice level: invoice and hospital
 * identifiers, totals, a list of BPMReviseCaseClaimSettlementRequestDTOCase entries and a
 * BPMReviseCaseClaimSettlementRequestDTOBank record. Every value, including the totals, is held as
 * a String, so any number has to be formatted as text before it is put here. An instance is either
 * built whole through the eleven-argument constructor or built empty and filled through setters.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.revise;

import java.util.List;

public class BPMReviseCaseClaimSettlementRequestDTO {
    private String claimSettlementId;
    private String invoiceNo;
    private String invoiceDate;
    /**
     * totalInvoice and totalInvoiceAmount are both free text, and the class does not check that
     * they agree.
     */
    private String totalInvoice;
    private String totalInvoiceAmount;
    private String hospitalCode;
    private String hospitalName;
    /**
     * Stored by reference, as given to the constructor or setter.
     */
    private List<BPMReviseCaseClaimSettlementRequestDTOCase> cases;
    private String invoiceId;
    private String hospitalCodeLA;
    private BPMReviseCaseClaimSettlementRequestDTOBank bank;

    /**
     * Assigns each argument to the field of the same name. Nine of the eleven parameters are
     * String and several sit next to each other, so two swapped arguments still compile and end up
     * in the wrong fields.
     */
    public BPMReviseCaseClaimSettlementRequestDTO(String claimSettlementId, String invoiceNo, String invoiceDate, String totalInvoice, String totalInvoiceAmount, String hospitalCode, String hospitalName, List<BPMReviseCaseClaimSettlementRequestDTOCase> cases, String invoiceId, String hospitalCodeLA, BPMReviseCaseClaimSettlementRequestDTOBank bank) {
        this.claimSettlementId = claimSettlementId;
        this.invoiceNo = invoiceNo;
        this.invoiceDate = invoiceDate;
        this.totalInvoice = totalInvoice;
        this.totalInvoiceAmount = totalInvoiceAmount;
        this.hospitalCode = hospitalCode;
        this.hospitalName = hospitalName;
        this.cases = cases;
        this.invoiceId = invoiceId;
        this.hospitalCodeLA = hospitalCodeLA;
        this.bank = bank;
    }

    /**
     * Leaves every field null, so a caller that builds an empty instance must set whatever the
     * receiver needs.
     */
    public BPMReviseCaseClaimSettlementRequestDTO() {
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

    public String getTotalInvoice() {
        return totalInvoice;
    }

    public void setTotalInvoice(String totalInvoice) {
        this.totalInvoice = totalInvoice;
    }

    public String getTotalInvoiceAmount() {
        return totalInvoiceAmount;
    }

    public void setTotalInvoiceAmount(String totalInvoiceAmount) {
        this.totalInvoiceAmount = totalInvoiceAmount;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public List<BPMReviseCaseClaimSettlementRequestDTOCase> getCases() {
        return cases;
    }

    public void setCases(List<BPMReviseCaseClaimSettlementRequestDTOCase> cases) {
        this.cases = cases;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getHospitalCodeLA() {
        return hospitalCodeLA;
    }

    public void setHospitalCodeLA(String hospitalCodeLA) {
        this.hospitalCodeLA = hospitalCodeLA;
    }

    public BPMReviseCaseClaimSettlementRequestDTOBank getBank() {
        return bank;
    }

    public void setBank(BPMReviseCaseClaimSettlementRequestDTOBank bank) {
        this.bank = bank;
    }
}
