/*
 * Holds shared string constants: the four operation names, plus entity names, key prefixes, a
 * bucket name and a default service URL. The job runner uses the operation names both to register
 * endpoint operations and as handler-map keys, and SecurityConstant groups them under one
 * permission.
 */
package id.co.galnotia.pmn.prebooking.constant;

public class ApplicationConstant {
	
	public static final String OP_PMN_PREBOOKING_CREATE = "pmnPrebookingCreate";
	public static final String OP_PMN_PREBOOKING_CANCEL = "pmnPrebookingCancel";
	public static final String OP_PMN_FIND_PREBOOKING = "pmnFindPrebooking";
	public static final String OP_PMN_FIND_PREBOOKING_DETAIL = "pmnFindPrebookingDetail";
	
	public static final String PMN_CASE = "PmnCase";
	public static final String PMN_CASE_HISTORY = "PmnCaseHistory";
	public static final String PMN_BILLING_INFO = "PmnBillingInfo";
	public static final String PMN_CLAIM_SETTLEMENT = "PmnClaimSettlement";
	public static final String PMN_PREBOOKING = "PmnPrebooking";
	
	/**
	 * Each prefix ends with the "::" separator.
	 */
	public static final String PMN_CLAIM_SETTLEMENT_PREFIX = "Pmn::ClaimSettlement::";
	public static final String PMN_CASE_PREFIX = "Pmn::Case::";
	public static final String PMN_CASE_HISTORY_PREFIX = "Pmn::CaseHistory::";
	
	public static final String BUCKET_PRUTOPIA = "PRUTOPIA";
	
	public static final String DEFAULT_HIT_BPM_URL = "http://203.0.113.22/pmn-bpmintf/rest/api"; 
	
}
