/*
 * Shared string constants: the operation names that FlashJob registers and SecurityConstant
 * grants, document and bucket names, a default service address, and a TTL value.
 */
package id.co.galnotia.pmn.flash.constant;

public class ApplicationConstant {

	public static final String OP_FLASH_MESSAGE_LIST = "pmnFlashMessageList";
	public static final String OP_FLASH_MESSAGE_DETAIL = "pmnFlashMessageDetail";
	public static final String OP_FLASH_MESSAGE_READ = "pmnFlashMessageRead";
	public static final String OP_FLASH_MESSAGE_NOTIFICATION = "pmnFlashMessageNotification";

	public static final String PMN_CASE = "PmnCase";
	public static final String PMN_CASE_HISTORY = "PmnCaseHistory";
	public static final String PMN_BILLING_INFO = "PmnBillingInfo";
	public static final String PMN_CLAIM_SETTLEMENT = "PmnClaimSettlement";

	public static final String PMN_FLASH_MESSAGE = "PmnFlashMesage";
	public static final String PMN_FLASH_MESSAGE_PREFIX = "Pmn::FlashMessage::";
	public static final String BUCKET_PRUTOPIA = "PRUTOPIA";
	public static final String DEFAULT_HIT_BPM_URL = "http://203.0.113.22/pmn-bpmintf/rest/api";

	/**
	 * 7 * 24 * 60 * 60 = 604800, the number of seconds in seven days.
	 */
	public static final Integer TTL_FLASH_MESSAGE = 7 * 24 * 60 * 60;

}
