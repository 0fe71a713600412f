/*
 * Loads flash-message.properties from the classpath during class initialisation and copies thirty
 * keys into public static String fields, one key per field. The fields are not final, so other
 * code can reassign them after loading. Any load failure is logged instead of thrown, which leaves
 * the fields null.
 */
package id.co.galnotia.pmn.doc.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageConstant {
	private static Logger log = LoggerFactory.getLogger(MessageConstant.class);
	/**
	 * Holds every key from the file, though only the keys read in the static block are exposed.
	 */
	private static final Properties properties = new Properties();

	/**
	 * Each field takes the value of the key named in the static block, and key names do not always
	 * follow field names; for example, MESSAGE_PREBOOKING_APPROVE reads messagePreLOGApprove.
	 */
	public static String MESSAGE_CONFIRM_PRUHUB;
	public static String MESSAGE_FILL_LML;
	public static String MESSAGE_LOG_APPROVE;
	public static String MESSAGE_LOG_DECLINE;
	public static String MESSAGE_REVISE_LOG;
	public static String MESSAGE_GOP_APPROVE;
	public static String MESSAGE_GOP_DECLINE;
	public static String MESSAGE_PRUHUB_DISCHARGE;
	public static String MESSAGE_TOPUPLOG_APPROVE;
	public static String MESSAGE_TOPUPLOG_DECLINE;
	public static String MESSAGE_TOPUPLOG_PRUHUB_REQUEST;
	public static String MESSAGE_GOP_OUTPATIENT_DECLINE;
	public static String MESSAGE_GOP_OUTPATIENT_APPROVE;
	public static String MESSAGE_RELEASE_INTERIM_BILL;
	public static String MESSAGE_PENDING_DOCUMENT;
	public static String MESSAGE_PULSE_SCAN_QR;
	public static String MESSAGE_PREBOOKING_APPROVE;
	public static String MESSAGE_PREBOOKING_REJECT;
	public static String MESSAGE_CANCEL;
	public static String MESSAGE_CANCEL_DISCHARGE;
	public static String MESSAGE_CANCEL_DISCHARGE_WITH_ADDITIONAL_REASON;
	/**
	 * These four claim settlement keys are also read by MailMessageConstant, but from
	 * mail-message.properties, so the two classes can hold different texts under the same key.
	 */
	public static String MESSAGE_CLAIMSETTLEMENT_PAID;
	public static String MESSAGE_CLAIMSETTLEMENT_DECLINE;
	public static String MESSAGE_CLAIMSETTLEMENT_REVISE;
	public static String MESSAGE_CLAIMSETTLEMENT_NOT_PAID;
	public static String MESSAGE_TOPUPLOG_APPROVE_PARTIAL;
	public static String MESSAGE_REOPEN_CASE;
	public static String MESSAGE_SWITCH_PLAN;
	public static String MESSAGE_SPT_UPLOADED;
	public static String MESSAGE_LML_SUCCESS_RETRY_HIT_BPM;
	

	static {				
		// Same lookup as MailMessageConstant: a missing resource gives a null stream, load then
		// throws NullPointerException, and no field is assigned.
		try (InputStream stream = QueryConstant.class.getClassLoader().getResourceAsStream("flash-message.properties")) {
			// Every assignment sits after this load in the same try, so a failed load skips all of
			// them rather than leaving some set.
			properties.load(stream);
														
			MESSAGE_CONFIRM_PRUHUB = properties.getProperty("messageConfirmPruhub");
			MESSAGE_FILL_LML = properties.getProperty("messageFillLML");
			MESSAGE_LOG_APPROVE = properties.getProperty("messageLOGApprove");
			MESSAGE_LOG_DECLINE = properties.getProperty("messageLOGDecline");
			MESSAGE_REVISE_LOG = properties.getProperty("messageReviseLOG");
			MESSAGE_GOP_APPROVE = properties.getProperty("messageGOPApprove");
			MESSAGE_GOP_DECLINE = properties.getProperty("messageGOPDecline");
			MESSAGE_PRUHUB_DISCHARGE = properties.getProperty("messagePruhubDischarge");
			MESSAGE_TOPUPLOG_APPROVE = properties.getProperty("messageTopUpLogApprove");
			MESSAGE_TOPUPLOG_DECLINE = properties.getProperty("messageTopUpLogDecline");
			MESSAGE_TOPUPLOG_PRUHUB_REQUEST = properties.getProperty("messageTopUpLogPruhubRequest");
			MESSAGE_GOP_OUTPATIENT_DECLINE = properties.getProperty("messageGOPOutpatientDecline");
			MESSAGE_GOP_OUTPATIENT_APPROVE = properties.getProperty("messageGOPOutpatientApprove");
			MESSAGE_RELEASE_INTERIM_BILL = properties.getProperty("messageReleaseInterimBill");
			MESSAGE_PENDING_DOCUMENT = properties.getProperty("messagePendingDocument");
			// This key uses hyphens, unlike the camel-case keys around it, so the property file
			// must spell it exactly this way.
			MESSAGE_PULSE_SCAN_QR = properties.getProperty("message-pulse-scan-qr");
			MESSAGE_PREBOOKING_APPROVE = properties.getProperty("messagePreLOGApprove");
			MESSAGE_PREBOOKING_REJECT = properties.getProperty("messagePreLOGReject");
			MESSAGE_CANCEL = properties.getProperty("messageCancel");
			MESSAGE_CANCEL_DISCHARGE = properties.getProperty("messageCancelDischarge");
			MESSAGE_CANCEL_DISCHARGE_WITH_ADDITIONAL_REASON = properties.getProperty("messageCancelDischargeWithAdditionalReason");
			MESSAGE_CLAIMSETTLEMENT_PAID = properties.getProperty("messageClaimsettlementPaid");
			MESSAGE_CLAIMSETTLEMENT_DECLINE = properties.getProperty("messageClaimsettlementDecline");
			MESSAGE_CLAIMSETTLEMENT_REVISE = properties.getProperty("messageClaimsettlementRevise");
			MESSAGE_CLAIMSETTLEMENT_NOT_PAID = properties.getProperty("messageClaimsettlementNotPaid");
			MESSAGE_TOPUPLOG_APPROVE_PARTIAL = properties.getProperty("messageTopUpLogApprovePartial");
			MESSAGE_REOPEN_CASE = properties.getProperty("messageReopenCase");
			MESSAGE_SWITCH_PLAN = properties.getProperty("messageSwitchPlan");
			MESSAGE_SPT_UPLOADED = properties.getProperty("messageSptUploaded");
			MESSAGE_LML_SUCCESS_RETRY_HIT_BPM = properties.getProperty("messageLMLSuccessRetryHitBPM");

		} catch (IOException eIO) {
        	log.error("Failed to retry message / summary property InputOutput Exception", eIO);
        	eIO.printStackTrace();
		} catch (NullPointerException eNull) {
        	log.error("Failed to retry message / summary property Nullpointer Exception", eNull);
        } catch (Exception ex) {
        	// Other failures land here, such as the IllegalArgumentException Properties.load
        	// throws on a malformed unicode escape.
        	log.error("Failed to retry message / summary property Exception", ex);
		}
	}
}
