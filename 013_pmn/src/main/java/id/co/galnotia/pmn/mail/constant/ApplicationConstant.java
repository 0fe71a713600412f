/*
 * Shared string keys for the mail job: the operation name, document id prefixes, the bucket name,
 * the mail type codes matched against a request's typeMail, and mail defaults.
 */
package id.co.galnotia.pmn.mail.constant;

public class ApplicationConstant {
	
	public static final String PMN_CASE = "PmnCase";
	public static final String PMN_CASE_HISTORY = "PmnCaseHistory";
	public static final String PMN_MAIL = "PmnMail";
	/**
	 * This must equal the operation PmnMailJob registers and SendMailOperation.process checks.
	 */
	public static final String OP_MAIL_JOB = "pmnSendEmail";
	
	/**
	 * Prefix plus typeMail forms the config metaId, for example "PmnMail::Config::PmnHnwi".
	 */
	public static final String PREFIX_MAIL_CONFIG = "PmnMail::Config::";
	/**
	 * Prefix plus a random UUID forms each saved mail's id.
	 */
	public static final String PREFIX_MAIL = "PmnMail::";
	
	public static final String BUCKET_PRUTOPIA = "PRUTOPIA";
	
	// Mail types
	public static final String TYPE_MAIL_HNWI = "PmnHnwi";
	/**
	 * These type codes are compared with the request's typeMail ignoring case.
	 */
	public static final String TYPE_MAIL = "PmnDirectMessage";
	public static final String TYPE_MAIL_DECISION_PRUHUB = "PmnDecissionHospital";
	public static final String TYPE_MAIL_PULSE = "pmnPulseScanQR";
	public static final String TYPE_MAIL_DOCUMENT = "PmnDocument";
	
	//Properties mail
	public static final String HOST_MAIL = "smtp.gmail.com";
	public static final String PORT_MAIL = "";
	public static final String SSL_MAIL = "true";
	public static final String USER = "";
	public static final String SEC_CRED = "";
	/**
	 * This is the sender used when a request gives none.
	 */
	public static final String DEFAULT_MAIL = "noreply@mailer.example";
	
	//BPM URL
	public static final String DEFAULT_HIT_BPM_URL = "http://203.0.113.22/pmn-bpmintf/rest/api";
	
}
