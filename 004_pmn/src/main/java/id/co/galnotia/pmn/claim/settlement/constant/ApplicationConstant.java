/*
 * Holds the fixed strings the claim-settlement handlers share: operation names matched against
 * each incoming message's operation, record names and an id prefix, a bucket name, and default
 * endpoints for outbound REST calls.
 */
package id.co.galnotia.pmn.claim.settlement.constant;

public class ApplicationConstant {

	/**
	 * The OP_ values are the same strings SecurityConstant lists as granted operations; handlers
	 * compare them with equals, so case matters.
	 */
	public static final String OP_SUMMARY_INVOICE = "pmnSummaryInvoice";
	public static final String OP_FIND_INVOICE = "pmnFindInvoice";
	public static final String OP_FIND_INVOICE_DETAIL = "pmnFindInvoiceDetail";
	public static final String OP_CASE_LIST = "pmnCaseList";
	public static final String OP_CREATE_INVOICE = "pmnCreateInvoice";
	public static final String OP_REVISE_INVOICE = "pmnRevisiInvoice";
	public static final String OP_CALCULATE_DISCOUNT_TAX = "pmnCalculateDiscountTax";
	public static final String OP_FIND_BANK_ACCOUNT = "pmnBankAccount";
	public static final String PMN_CASE = "PmnCase";
	public static final String PMN_CASE_HISTORY = "PmnCaseHistory";
	public static final String PMN_BILLING_INFO = "PmnBillingInfo";
	public static final String PMN_CLAIM_SETTLEMENT = "PmnClaimSettlement";
	/**
	 * CreateInvoiceOperation prepends this to a random UUID to form a settlement entity id, e.g.
	 * this prefix followed by 36 UUID characters.
	 */
	public static final String PMN_CLAIM_SETTLEMENT_PREFIX = "Pmn::ClaimSettlement::";
	public static final String BUCKET_PRUTOPIA = "PRUTOPIA";
	
	public static final String  DEFAULT_HIT_BPM_URL = "http://203.0.113.10/pmn-bpmintf/rest/api";
	public static final String  DEFAULT_HIT_BPM_BE_URL = "http://203.0.113.10/pmn-transaction/rest/api";
	public static final String  DEFAULT_HIT_BPM_BE_UI_URL = "http://203.0.113.10/pmn-ui/rest/api";
}
