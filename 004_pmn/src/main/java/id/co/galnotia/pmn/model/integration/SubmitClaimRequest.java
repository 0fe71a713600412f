/*
 * Holds a hospital's claim invoice: claim and invoice numbers and dates, amounts and totals as
 * strings, bank account details, audit user and dates, and the SubmitGopRequest entries in
 * listGop.
 */
package id.co.galnotia.pmn.model.integration;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Claim request of pmnApiSubmitClaim, stored as PmnClaimRequest (Pmn::ClaimRequest::<uuid>). */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubmitClaimRequest {
    private String id;
    private String invoiceId;
    private String hospitalId;
    private String clNo;
    private String clDueDate;
    private String clAmount;
    private String claimNo;
    private String invoiceNo;
    private String invoiceDate;
    /**
     * Amounts such as totalInvoice, totalDiscount and totalPayment stay as text; nothing here
     * parses them or checks that they add up.
     */
    private String totalInvoice;
    private String totalDiscount;
    private String totalPayment;
    private String totalInWords;
    private String bankId;
    private String bankCode;
    private String bankName;
    private String bankAccount;
    private String accountName;
    private String notes;
    private String printedBy;
    private String printedDate;
    private String addUser;
    private String addDate;
    /**
     * Stays null, not an empty list, when the body omits listGop.
     */
    private List<SubmitGopRequest> listGop;
}
