/*
 * Holds the shared string, number and enum constants for a document service: operation and event
 * names, document-type keys, numeric document IDs, display labels, entity names and key prefixes.
 * Everything is static and read-only by declaration, but nothing here runs logic; callers compare
 * incoming values against these constants or concatenate them into keys and URLs. Several fields
 * are read from environment variables once, when the class is first loaded, and stay null if the
 * variable is missing. The public static arrays and the enum's setter are the only mutable parts,
 * and any change to them is shared by every caller in the same JVM.
 */
package id.co.galnotia.pmn.doc.constant;

/**
 * No constructor is declared, so Java supplies a public no-arg one; since every member is static,
 * an instance carries no state of its own and all access goes through the class name.
 */
public class DocumentConstant {
	/**
	 * Operation name used to tag work done by the document service; it is a plain literal, so
	 * matching is exact and case-sensitive.
	 */
	public static final String OP_DOCUMENT = "DocumentService";
	/**
	 * Read once at class load. It is null when DOC_API_KEY is unset.
	 */
	public static final String API_KEY = System.getenv("DOC_API_KEY");
	/**
	 * Like API_KEY, these two are read once at class load with no fallback, so each is null when
	 * its variable is unset and any caller that concatenates onto it gets the text "null" instead
	 * of a URL.
	 */
	public static final String DEFAULT_HITTPAINTEGRATION_SERVICE_URL = System.getenv("TPA_INTEGRATION_URL");
	public static final String DEFAULT_OMNI_MIDDLEWARE_URL = System.getenv("OMNI_MIDDLEWARE_URL");

	/**
	 * The base comes from DOC_SERVICE and "upload" is appended directly with no separator, so the
	 * base must already end in the separator the path needs; for example a base ending in "/"
	 * gives ".../upload". When DOC_SERVICE is unset or empty the whole constant is null, so
	 * callers must check before building a request.
	 */
	public static final String URL_DOC_SERVICE_UPLOAD = (null != System.getenv("DOC_SERVICE")) && !System.getenv("DOC_SERVICE").isEmpty() ? System.getenv("DOC_SERVICE") + "upload" : null;
	/**
	 * Although the constant is named for download, the appended path is "retrieve"; the same null
	 * rule applies when DOC_SERVICE is unset or empty.
	 */
	public static final String URL_DOC_SERVICE_DOWNLOAD = (null != System.getenv("DOC_SERVICE")) && !System.getenv("DOC_SERVICE").isEmpty() ? System.getenv("DOC_SERVICE") + "retrieve" : null;
	/**
	 * Same derivation with "generate" appended; all three URLs share the one base, so changing
	 * DOC_SERVICE moves upload, retrieve and generate together.
	 */
	public static final String URL_DOC_SERVICE_GENERATE = (null != System.getenv("DOC_SERVICE")) && !System.getenv("DOC_SERVICE").isEmpty() ? System.getenv("DOC_SERVICE") + "generate" : null;

	/**
	 * Operation names used as routing keys; matching is by exact string, so renaming a value
	 * breaks any producer or consumer that still sends the old one.
	 */
	public static final String PMN_DOCUMENT_GENERATE = "pmnDocumentGenerate";
	public static final String PMN_DOCUMENT_SAVE = "pmnDocumentSave";
	/**
	 * The value is "pmnDocumentDownload", which differs from PMN_DOCUMENT_DOWNLOAD's
	 * "pmnDownloadDocument", so the two constants select different operations and cannot be
	 * swapped.
	 */
	public static final String PMN_DOCUMENT_RETRIEVE = "pmnDocumentDownload";
	public static final String PMN_DOCUMENT_EVENT_GENERATED = "pmnEventGenerated";
	public static final String PMN_DOCUMENT_EVENT_LISTENER = "pmnDocumentEvent";
	public static final String PMN_DOCUMENT_UPLOAD = "pmnUploadDocument";
	public static final String PMN_DOCUMENT_DOWNLOAD = "pmnDownloadDocument";
	public static final String PMN_PROTOTYPE = "pmnTest";
	public static final String PMN_MAIL = "pmnSendEmail";
	public static final String PMN_NOTIFICATION = "pmnNotifPush";
	public static final String PMN_FLASH_MESSAGE_GENERAL = "pmnFlashMessageGeneral";
	/**
	 * Both prefixes end in "::", so an identifier is appended directly; for example
	 * ENTITY_PREFIX_PENDING_DOCUMENT plus "42" gives "Pmn::PendingDocument::42".
	 */
	public static final String ENTITY_PREFIX_PENDING_DOCUMENT="Pmn::PendingDocument::";
	public static final String ENTITY_PREFIX_AMENDMENT_DOCUMENT = "Pmn::AmendmentDocument::";

	/**
	 * A complete key, not a prefix, since it does not end in "::"; nothing should be appended to
	 * it.
	 */
	public static final String META_ID_PENDING_LIST_KEYWORD = "PmnDocument::ListPendingSetting";
	public static final String PMN_TYPE_DOCUMENT_PENDING = "PmnPendingDocument";
	/**
	 * Same string as PMN_AMENDMENT further down, so either constant matches the same type value.
	 */
	public static final String PMN_TYPE_DOCUMENT_AMENDMENT = "PmnAmendment";
	public static final String TYPE_FLASH_MESSAGE_PULSE_SCAN_QR = "pmnFlashPulseScanQR";
	/**
	 * Fixed at compile time, unlike the environment-driven URLs above, so pointing it elsewhere
	 * needs a rebuild.
	 */
	public static final String PMN_MAIL_SERVICE_URL = "http://10.171.212.135:8889/api/v1_0_0/pmn/email/notification";
	/**
	 * Mail type codes; the first five values are compact identifiers, while the ones that follow
	 * are human-readable labels that contain spaces.
	 */
	public static final String TYPE_MAIL = "PmnDirectMessage";	
	public static final String TYPE_MAIL_HNWI = "PmnHnwi";	
	public static final String TYPE_MAIL_DECISSION_PRUHUB = "PmnDecissionHospital";
	public static final String TYPE_MAIL_PULSE_SCAN_QR = "pmnPulseScanQR";
	public static final String TYPE_MAIL_DOCUMENT = "PmnDocument";
	/**
	 * These labels are compared as exact, case-sensitive text, spaces included, so "Top Up LOG"
	 * does not match "Top up LOG".
	 */
	public static final String TYPE_MAIL_HNWI_DISCHARGE = "Discharge";	
	public static final String TYPE_MAIL_HNWI_DAILY_BILLING = "Daily Billing";	
	public static final String TYPE_MAIL_HNWI_TOP_UP_LOG = "Top Up LOG";	
	public static final String TYPE_MAIL_DECISSION_LML = "Release LML";	
	public static final String TYPE_MAIL_DECISSION_APPROVE_LOG = "Approve LOG";	
	public static final String TYPE_MAIL_DECISSION_REVISE_LOG = "Revise LOG";
	public static final String TYPE_MAIL_DECISSION_REJECT_LOG = "Reject LOG";
	public static final String TYPE_MAIL_DECISSION_REQUEST_TOPUP = "Request Top Up LOG";
	public static final String TYPE_MAIL_DECISSION_APPROVE_TOPUP = "Approve Top Up LOG";
	public static final String TYPE_MAIL_DECISSION_REJECT_TOPUP = "Reject Top Up LOG";
	public static final String TYPE_MAIL_DECISSION_MOVE = "Case Move to Discharge";	
	public static final String TYPE_MAIL_DECISSION_APPROVE_GOP = "Approve GOP";	
	public static final String TYPE_MAIL_DECISSION_REJECT_GOP = "Reject GOP";
	public static final String TYPE_MAIL_DECISSION_APPROVE_GOP_OUT = "Approve GOP Outpatient";
	public static final String TYPE_MAIL_DECISSION_REJET_GOP_OUT = "Reject GOP Outpatient";
	public static final String TYPE_MAIL_DECISSION_SWITCH_PLAN="Switch Plan";
	public static final String TYPE_MAIL_DECISSION_CANCEL_DISCHARGE = "Cancel Discharge";
	public static final String TYPE_MAIL_DECISSION_REOPEN = "Reopen Case";
	/**
	 * The lower-case "document" is part of the value; it is the same string as the label of
	 * REFERENCE_TYPE.SuspendDocument.
	 */
	public static final String TYPE_MAIL_DECISSION_SUSPEND = "Pending document";
	public static final String TYPE_MAIL_DECISION_APPROVE_PREBOOKING = "Pre-Admission Approve";
	public static final String TYPE_MAIL_DECISION_CANCEL="Cancel";
	public static final String TYPE_MAIL_DECISSION_PAID_CLAIM_SETTLEMENT = "Paid Claim Settlement";
	public static final String TYPE_MAIL_DECISSION_DECLINE_CLAIM_SETTLEMENT = "Decline Claim Settlement";
	public static final String TYPE_MAIL_DECISSION_REVISE_CLAIM_SETTLEMENT = "Revise Claim Settlement";
	public static final String TYPE_MAIL_DECISSION_NOT_PAID_CLAIM_SETTLEMENT = "Not Paid Claim Settlement";
	/**
	 * Same string as the label of REFERENCE_TYPE.SptUploaded, so comparing getDataType() with this
	 * constant succeeds as long as that label is not changed through setDataType.
	 */
	public static final String TYPE_MAIL_SPT_UPLOADED = "Upload SPT Berhasil";


/*
  * *********************** DOCUMENT TYPE *********************************	
  */
	public static final String[] DOCREQ_TYPE_CONSENT = { "inform-consent-nonttd-pmnothdoc"};
	/**
	 * Document-type keys grouped per use; a caller checks membership by comparing each element
	 * with the incoming key. The final modifier fixes only the array reference, so any code can
	 * overwrite an element and every later reader in the JVM sees the change.
	 */
	public static final String[] DOCREQ_TYPE_MEDICAL = { "lma-electronic-pmndoctemp", "lmk-electronic-pmndoctemp", "lma-manual-pmnothdoc", "lmk-manual-pmnothdoc"};
	public static final String[] DOCREQ_TYPE_CONSENT_UPLOAD = { "inform-consent-ttd-pmndoctemp" };
	public static final String[] DOCREQ_TYPE_MEDICAL_UPLOAD = { "lma-manual-pmndoctemp", "lmk-manual-pmndoctemp" };
	
	public static final String[] DOCREQ_TYPE_LOG = {"log-pmndoctemp"};
	/**
	 * Five keys over two lines; electronic, manual, blank and both approval variants all count as
	 * top-up LOG documents.
	 */
	public static final String[] DOCREQ_TYPE_TOPUP_LOG = { "topup-log-manual-pmnloosemail", "topup-log-electronic-pmnloosemail", "topup-log-blank-pmnothdoc",  
															"topup-log-approve-pmnloosemail", "topup-log-approve-partial-pmnloosemail" };

	public static final String[] DOCREQ_TYPE_FORM_COMLICATION = { "complication-letter-pmnloosemail" } ;	
	public static final String[] DOCREQ_TYPE_GOP = { "gop-pmndoctemp"};
	public static final String[] DOCREQ_TYPE_HOSPITAL_INVOICE = { "hospital-invoice-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_LOA = { "loa-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_LML = { "lml-questions-pmnothdoc", "lml-answerelectronic-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_LML_UPLOAD = { "lml-answermanual-pmnloosemail"};

	/**
	 * Ten keys; every discharge document a caller accepts must appear here, since membership is by
	 * exact match.
	 */
	public static final String[] DOCREQ_TYPE_DISCHARGE = {"rma-pmnloosemail", "final-billing-pmnloosemail", "radiologi-pmnloosemail", "x-ray-pmnloosemail", 
														"hematologi-pmnloosemail", "patologi-pmnloosemail", "ct-scan-pmnloosemail", "other-doc-pmnloosemail", "police-letter-pmnloosemail",
														"room-letter-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_CASEMONITORING = {"daily-billing-pmnloosemail", "interim-bill-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_INTERIM_BILL = {"request-interim-bill-pmndoctemp", "release-interim-bill-pmndoctemp"};
	/**
	 * Three keys with different suffixes, and only the last ends in "-pmnloosemail", so a suffix
	 * check cannot stand in for membership in this list.
	 */
	public static final String[] DOCREQ_TYPE_CLAIMSETTLEMENT = {"complimentary-document-pmnclaimsettledetail", "final-invoice-pmnclaimsettlesummary", "final-invoice-pmnclaimsettleloosemail"};
	public static final String[] DOCREQ_TYPE_DOC_REF_LETTER = {"doctor-reference-letter-pmnloosemail"};	
	public static final String[] DOCREQ_TYPE_LAB_RESULT= {"lab-result-pmnloosemail"};	
	/**
	 * Five rejection keys; "outpatient-rejection-pmnloosemail" is also the first entry of
	 * EVENT_GENERATED_OUTPATIENT, so one value can match both lists.
	 */
	public static final String[] DOCREQ_TYPE_REJECT_LETTER= {"rejection-letter-pmnloosemail", "gop-rejection-pmnloosemail", "topup-log-rejection-pmnloosemail", "outpatient-rejection-pmnloosemail", "prebooking-rejection-pmnloosemail"};	
	public static final String[] DOCREQ_TYPE_ID_KTP= {"state-id-pmnloosemail"};	
	public static final String[] DOCREQ_TYPE_PREBOOKING = {"prebooking-approve-pmnloosemail"};	
	public static final String[] DOCREQ_TYPE_AMENDMENT = {"amendment-questions-pmnothdoc", "amendment-electronic-pmnloosemail", "amendment-upload-pmnloosemail"};	
	public static final String[] DOCREQ_TYPE_PRUDENTIAL_CARD = {"prudential-card-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_LETTER_OF_POWER_LIN= {"letterofpower-lin-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_LETTER_OF_POWER = {"letterofpower-pmnloosemail"};	
	/**
	 * Two keys over two lines, an uploaded variant and a blank variant.
	 */
	public static final String[] DOCREQ_TYPE_CHRONOLOGICAL_ACCIDENT = {"chronological-accident-pmnloosemail",
			"chronological-accident-blank-pmnothdoc"};
	public static final String[] DOCREQ_TYPE_PBO = {"pbo-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_SPT = {"spt-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_SPT_ADMISSION = {"spt-admission-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_KUISIONER = {"kuisioner-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_SK_REVISI_MEDIS = {"sk-revisi-medis-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_SK_REVISI_FINALINVOICE = {"sk-revisi-finalinvoice-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_REVISE_INVOICE = {"revise-invoice-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_DETAIL_FINALBILLING = {"detail-finalbilling-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_RECIPE = {"recipe-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_DETAIL_LAB = {"detail-lab-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_HEART_CHECK = {"heart-check-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_OPERASI_REPORT = {"operasi-report-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_OFFERING = {"offering-letter-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_ALL_PREBOOKING = {"all-prebooking-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_ALL_OUTPATIENT = {"all-outpatient-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_ALL_INPATIENT = {"all-inpatient-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_ALL_DISCHARGE = {"all-discharge-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_BANK_ACCOUNT = {"bank-account-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_DISCOUNT = {"discount-pmnloosemail"};	
	public static final String[] DOCREQ_TYPE_DOCTOR_CONSULT= {"doctor-consultation-pmnloosemail"};
	/**
	 * Mixes a "-pmndoctemp" key and a "-pmnloosemail" key, so the suffix alone does not decide
	 * which group a key belongs to.
	 */
	public static final String[] DOCREQ_TYPE_GOP_HS= {"gop-hs-pmndoctemp", "gop-hs-outpatient-pmnloosemail"};
	/**
	 * Three keys; the manual and form variants map to the same DOC_ID value below.
	 */
	public static final String[] DOCREQ_TYPE_DAILY_MONITORING = {"daily-monitoring-blank-pmnothdoc", "daily-monitoring-manual-pmnloosemail", "daily-monitoring-form-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_REPORT_MEDICAL_TREATMENT = {"report-medical-treatment-pmnloosemail"};
	public static final String[] DOCREQ_TYPE_GOP_HC = {"gop-hc-pmndoctemp"};
	public static final String[] DOCREQ_TYPE_GOP_HC_OUTPATIENT = {"gop-hc-outpatient-pmnloosemail"};
	
	/**
	 * Each constant carries a display label that callers read with getDataType(); the label, not
	 * name(), is the text that matches the mail type strings above.
	 */
	public enum REFERENCE_TYPE {
		LMLQuestions("LML Questions"),
		LOGApprove("LOG Approve"),
		LOGReject("LOG Reject"),
		ReviseLOG("Revise LOG"),
		GOPApprove("GOP Approve"),
		GOPReject("GOP Reject"),
		PruhubDischarge("Discharge"),
		NonLML("Non LML"),
		TopUpLogApprove("TopUpLog Approve"),
		TopUpLogReject("TopUpLog Reject"),
		TopUpLogRequest("TopUpLog Request"),
		TopUpLogApprovePartial("TopUpLog Approve Partial"),
		PendingDocument("Pending Document"),
		ReleaseInterimBill("Release Interim Bill"),
		PreAdmissionApprove("Pre-Admission Approve"),
		PreAdmissionReject("Pre-Admission Reject"),
		CancelCase("Cancel Case"),
		CancelDischarge("Cancel Discharge"),
		ClaimSettlementPaid("Invoice Paid"),
		ClaimSettlementDecline("Invoice Declined"),
		ClaimSettlementRevise("Invoice Revision"),
		ClaimSettlementNotPaid("Invoice Not Paid"),
		ReopenCase("Reopen Case"),
		SwitchPlan("Switch Plan"),
		SuspendDocument("Pending document"),
		SptUploaded("Upload SPT Berhasil"),
		/**
		 * The label "Case Process" shares no words with the constant name, so code that matches on
		 * labels must use this exact text.
		 */
		LMLSuccessHitBPM("Case Process");


		/**
		 * Not final, so the label can be replaced after class load through setDataType.
		 */
		private String dataType;

		/**
		 * Enum constructors are implicitly private; each constant passes its label once, when the
		 * enum is loaded.
		 */
		private REFERENCE_TYPE(String type) { this.dataType = type; }

		public String getDataType() {
			return dataType;
		}

		/**
		 * Enum constants are JVM-wide singletons, so a call here changes the label for every
		 * caller, and comparisons against the mail type strings stop matching once a label is
		 * changed.
		 */
		public void setDataType(String dataType) {
			this.dataType = dataType;
		}
	}	
	
	/*
	 * ********************** EVENT TYPE ********************************* 
	 */
	public static final String EVENT_GENERATED_LML = "event-lml-request";
	/**
	 * Single event names are plain Strings, while the grouped ones below are arrays that callers
	 * check by membership; the two kinds need different comparison code.
	 */
	public static final String EVENT_NOTIFICATION_NONLML = "event-notification-nonlml";
	/**
	 * Three LOG outcomes; a caller treats any of these event names as a generated LOG event.
	 */
	public static final String[] EVENT_GENERATED_LOG = {"event-log-approved", "event-log-rejected", "event-revise-log"};
	public static final String[] EVENT_GENERATED_GOP = {"event-gop-approved", "event-gop-rejected"};
	public static final String[] EVENT_GENERATED_GOP_HS = {"event-gop-hs-outpatient-approved"};
	public static final String[] EVENT_GENERATED_GOP_HS_INPATIENT = {"event-gop-hs-approved"};
	public static final String EVENT_GENERATED_UPDATE_DATE = "event-update-date";
	public static final String EVENT_TERMINATED = "event-terminated";
	public static final String EVENT_DISCHARGE_PRUHUB = "event-discharge-pruhub";
	public static final String EVENT_CANCEL = "event-cancel";
	public static final String EVENT_CANCEL_DISCHARGE = "event-cancel-discharge";
	/**
	 * Five top-up events, covering request, approve, reject, a hospital-side variant and partial
	 * approval.
	 */
	public static final String[] EVENT_GENERATED_TOPUP_LOG = {"event-topup-request", "event-topup-log-approved", "event-topup-log-rejected", "event-topup-log-pruhub", "event-topup-log-approved-partial"};
	/**
	 * Six claim-settlement outcomes; a handler that dispatches on this list needs a branch for
	 * each entry it must react to.
	 */
	public static final String[] EVENT_CLAIM_SETTLEMENT_PRUHUB= {"event-claimsettlement-approved", "event-claimsettlement-decline", "event-claimsettlement-revise", "event-claimsettlement-terminated", "event-claimsettlement-paid", "event-claimsettlement-not-paid"};
	/**
	 * The first entry is a document-type key rather than an "event-" name, and it also appears in
	 * DOCREQ_TYPE_REJECT_LETTER.
	 */
	public static final String[] EVENT_GENERATED_OUTPATIENT = {"outpatient-rejection-pmnloosemail", "event-gop-outpatient-approved"};
	/**
	 * A document-type key declared among the event constants; it belongs to no other DOCREQ array
	 * in this class.
	 */
	public static final String[] DOCREQ_TYPE_LETTER_OUTPATIENT = {"outpatient-control-letter-pmnloosemail"};
	/**
	 * Name kept as declared; holds a single outpatient GOP document key.
	 */
	public static final String[] DOQREQ_GOP_OUTPATIENT = {"gop-outpatient-pmnloosemail"};	
	public static final String[] EVENT_GENERATED_PREBOOKING = {"event-prebooking-approved", "event-prebooking-rejected"};
	public static final String EVENT_CANCEL_PREBOOKING_PRUHUB = "event-cancel-prebooking-pruhub";
	public static final String EVENT_SUSPEND_DOCUMENT = "event-suspend-document-pruhub";
	public static final String EVENT_REOPEN_CASE = "event-reopen-case";
	public static final String EVENT_SWITCH_PLAN = "event-switch-plan";
	public static final String EVENT_DAILY_MONITORING = "event-daily-monitoring-pruhub";
	/**
	 * Declared as a one-element array, so callers use membership checks even though there is only
	 * one value.
	 */
	public static final String[] EVENT_INTERIM_BILL = {"event-release-interim-bill"};
	public static final String[] EVENT_GOP_HC = {"event-gop-hc-pmndoctemp"};
	public static final String[] EVENT_GOP_HC_OUTPATIENT = {"event-gop-hc-outpatient-pmnloosemail"};

	/**
	 * Storage bucket name; BUCKET_NAME below holds the same string, so both refer to one bucket.
	 */
	public static final String BUCKET_PRUTOPIA = "PRUTOPIA";
	/**
	 * A bare file name with no directory, so where it resolves depends on how the reading code
	 * locates it.
	 */
	public static final String DOC_SETTINGS = "document-settings.json";
	/**
	 * Operation names sent to the document service, grouped under OP_DOC_SERV_GROUP.
	 */
	public static final String OP_DOC_SERV_GENERATE = "generate";
	public static final String OP_DOC_SERV_UPLOAD = "upload";
	public static final String OP_DOC_SERV_DOWNLOAD = "download";
	public static final String OP_DOC_SERV_GROUP = "pmn";

	/**
	 * Declared as a double, so integer sizes are widened to double when compared against it; the
	 * comparison is exact for whole numbers of this size.
	 */
	public static final double FILE_SIZE_LIMIT = 1000000;

	/* ******************* Document ID *************************/
	public static final String DOC_ID_INFORM_CONSENT_NON_TTD = "21010101";
	/**
	 * Document IDs are kept as eight-digit Strings, so they must be compared with equals, and
	 * leading or trailing spaces prevent a match.
	 */
	public static final String DOC_ID_INFORM_CONSENT_TTD = "21010102";
	public static final String DOC_ID_ELECTRONIC_LMA = "21010103";
	public static final String DOC_ID_MANUAL_LMA = "21010104";
	public static final String DOC_ID_ELECTRONIC_LMK = "21010105";
	public static final String DOC_ID_MANUAL_LMK = "21010106";
	public static final String DOC_ID_LML_QUESTIONS = "21010107";
	public static final String DOC_ID_LML_ANSWER = "21010108";
	public static final String DOC_ID_LOG = "21010109"; //letter of Guarantee
	public static final String DOC_ID_GOP = "21010110";
	public static final String DOC_ID_HOSPITAL_INVOICE = "21010111";
	public static final String DOC_ID_LOA = "21010112";
	public static final String DOC_ID_TOPUP_LOG = "21010113";
	public static final String DOC_ID_RMA = "21010114"; 
	public static final String DOC_ID_DOC_REF_LETTER = "21010115"; 	
	public static final String DOC_ID_LAB_RESULT = "21010116"; 	
	public static final String DOC_ID_REJECT_LETTER = "21010117"; 	
	public static final String DOC_ID_ID_KTP = "21010118";	
	public static final String DOC_ID_FINAL_BILLING= "21010119";
	public static final String DOC_ID_RADIOLOGI= "21010120";
	public static final String DOC_ID_X_RAY= "21010121";
	public static final String DOC_ID_HEMATOLOGI= "21010122";
	public static final String DOC_ID_PATOLOGI = "21010123";
	public static final String DOC_ID_CT_SCAN = "21010124";
	/**
	 * Not part of the running sequence of neighbouring IDs, so code that steps through IDs in
	 * order will not reach it.
	 */
	public static final String DOC_ID_OTHER_DOC = "21010199";
	public static final String DOC_ID_POLICE = "21010125";
	public static final String DOC_ID_ROOM_LETTER = "21010126";
	public static final String DOC_ID_DAILY_BILLING = "21010127";	
	public static final String DOC_ID_COMPLIMENTARY = "21010129";
	public static final String DOC_ID_FINAL_INVOICE = "21010128";
	/**
	 * Same value as DOC_ID_TOPUP_LOG and DOC_ID_TOPUP_LOG_UPLOAD; mapping an ID back to a constant
	 * cannot tell these three apart.
	 */
	public static final String DOC_ID_TOPUP_LOG_ELECTRIC = "21010113";
	public static final String DOC_ID_TOPUP_LOG_BLANK = "21010131";
	public static final String DOC_ID_TOPUP_LOG_UPLOAD = "21010113";
	public static final String DOC_ID_TOPUP_LOG_COMPLICATION = "21010133";	
	public static final String DOC_ID_PREBOOKING_APPROVE = "21010136";
	public static final String DOC_ID_PREBOOKING_REJECT = "21010137";
	public static final String DOC_ID_GOP_OUTPATIENT = "21010134";
	public static final String DOC_ID_REJECT_LETTER_OUTPATIENT = "21010135";	
	public static final String DOC_ID_TOPUP_LOG_APPROVE= "21010130";
	public static final String DOC_ID_TOPUP_LOG_REJECT= "21010139";
	/**
	 * Same value as DOC_ID_TOPUP_LOG_COMPLICATION, so an ID of "21010133" matches both constants.
	 */
	public static final String DOC_ID_OUTPATIENT_CONTROL_LETTER= "21010133";
	/**
	 * Same value as DOC_ID_GOP_OUTPATIENT, so the two are interchangeable wherever only the ID is
	 * compared.
	 */
	public static final String DOC_ID_APPROVE_GOP_OUTPATIENT= "21010134";
	public static final String DOC_ID_AMENDMENT= "21010140";
	public static final String DOC_ID_PRUDENTIAL_CARD= "21010141";
	public static final String DOC_ID_LETTER_OF_POWER= "21010142";
	public static final String DOC_ID_LETTER_OF_POWER_LIN= "21010143";
	public static final String DOC_ID_CHRONOLOGICAL_ACCIDENT = "21010144";
	public static final String DOC_ID_PBO = "21010145";
	public static final String DOC_ID_SPT = "21010146";
	public static final String DOC_ID_KUISIONER = "21010147";
	public static final String DOC_ID_SK_REVISI_MEDIS="21010148";
	public static final String DOC_ID_SK_REVISI_FINALINVOICE="21010149";
	public static final String DOC_ID_REVISE_INVOICE="21010150";
	public static final String DOC_ID_DETAIL_FINALBILLING="21010151";
	public static final String DOC_ID_RECIPE="21010152";
	public static final String DOC_ID_DETAIL_LAB="21010153";
	public static final String DOC_ID_HEART_CHECK="21010154";
	public static final String DOC_ID_OPERASI_REPORT="21010155";
	public static final String DOC_ID_OFFERING="21010156";
	public static final String DOC_ID_ALL_PREBOOKING="21010157";
	public static final String DOC_ID_ALL_OUTPATIENT="21010158";
	public static final String DOC_ID_ALL_INPATIENT="21010159";
	public static final String DOC_ID_ALL_DISCHARGE="21010160";
	public static final String DOC_ID_BANK_ACCOUNT="21010161";
	public static final String DOC_ID_DISCOUNT="21010162";
	public static final String DOC_ID_DOCTOR_CONSULT="21010163";
	public static final String DOC_ID_SPT_ADMISSION = "21010167";
	/**
	 * Same value as DOC_ID_FINAL_INVOICE; the separate name does not give it a separate ID.
	 */
	public static final String DOC_ID_FINAL_INVOICE_LOOSEMAIL = "21010128";
	public static final String DOC_ID_REPORT_MEDICAL_TREATMENT = "21010166";
	public static final String DOC_ID_DAILY_MONITORING_BLANK = "21010164";
	public static final String DOC_ID_DAILY_MONITORING_MANUAL = "21010165";
	/**
	 * Same value as DOC_ID_DAILY_MONITORING_MANUAL, so form and manual daily monitoring documents
	 * share one ID.
	 */
	public static final String DOC_ID_DAILY_MONITORING_FORM = "21010165";
	public static final String DOC_ID_INTERIM_BILL = "21010168";
	

	/**
	 * Entity type names; PMN_AMENDMENT below equals PMN_TYPE_DOCUMENT_AMENDMENT above.
	 */
	public static final String PMN_CASE = "PmnCase";
	public static final String PMN_TOP_UP = "PmnTopupLog";
	public static final String PMN_LML = "PmnMedicalRecordFollowup";
	/**
	 * The only value in this group that starts with a lower-case letter, so it will not match
	 * "MedicalRecord" or similar spellings.
	 */
	public static final String PMN_MEDICAL_RECORD = "medicalrecord";
	public static final String PMN_BILLING_INFO = "PmnBillingInfo";
	public static final String PMN_CLAIM_SETTLEMENT = "PmnClaimSettlement";
	public static final String PMN_AMENDMENT = "PmnAmendment";
	public static final String DAILY_MONITORING_ENTITY_NAME = "PmnDailyMonitoring";
	public static final String ENTITY_INTERIM_BILL_HISTORY = "PmnInterimBillHistory";


	/* ******************* DOC Services *************************/
	public static final String DOC_SERVICES_SUCCESS = "00";

	/**
	 * Display names for each document type; the pairing with a DOC_ID is by naming only, as no map
	 * links them in this class.
	 */
	public static final String SUB_DOC_INFORM_CONSENT_NONTTD = "Inform Consent, Non TTD";
	public static final String SUB_DOC_INFORM_CONSENT_TTD = "Inform Consent, TTD";
	public static final String SUB_DOC_ELEC_LMA = "Electronic LMA";
	public static final String SUB_DOC_MAN_LMA = "Manual LMA";
	public static final String SUB_DOC_ELEC_LMK = "Electronic LMK";
	public static final String SUB_DOC_MAN_LMK = "Manual LMK";
	public static final String SUB_DOC_QUESTION_LML = "LML Questions";
	public static final String SUB_DOC_ANSWER_LML = "LML Answer";
	public static final String SUB_DOC_LOG = "LOG (letter of Guarantee)";
	public static final String SUB_DOC_GOP = "GOP (Guarantee of Payment)";
	public static final String SUB_DOC_HOSP_INVOICE = "Hospital Invoice";
	public static final String SUB_DOC_LOA = "Letter of Authorization (LOA)";
	public static final String SUB_DOC_TOPUP_LOG = "Top Up LOG";
	public static final String SUB_DOC_RMA = "Resume Medis Akhir (RMA)";
	public static final String SUB_DOC_REF_LETTER = "Surat Referensi Dokter";
	public static final String SUB_DOC_LAB_RESULT = "Lab Test Result";
	public static final String SUB_DOC_REJECT_LETTER = "Surat Penolakan Penjaminan";
	public static final String SUB_DOC_KTP = "ID KTP";
	public static final String SUB_DOC_FINAL_BILLING = "Final Billing";
	public static final String SUB_DOC_RADIOLOGI = "Radiologi";
	public static final String SUB_DOC_X_RAY = "Hasil X-Ray";
	public static final String SUB_DOC_HEMATOLOGI = "Hematologi";
	public static final String SUB_DOC_PATOLOGI = "Patologi";
	public static final String SUB_DOC_CT_SCAN= "CT-Scan";
	public static final String SUB_DOC_POLICE_LETTER = "Surat Dari Kepolisian";
	public static final String SUB_DOC_ROOM_LETTER = "Surat Keterangan Kamar";
	public static final String SUB_DOC_OTHER_DOC = "Dokumen PMN Lainnya";
	public static final String SUB_DOC_DAILY_BILLING = "Daily Billing";
	public static final String SUB_DOC_COMPLIMENTARY = "Settlement Complimentary Document";
	public static final String SUB_DOC_FINAL_INVOICE = "Settlement Final Invoice";
	/**
	 * Same label as SUB_DOC_TOPUP_LOG_UPLOAD, so the label alone cannot distinguish electronic
	 * from uploaded top-up LOGs.
	 */
	public static final String SUB_DOC_TOPUP_LOG_ELECTRIC = "TopUp Log";
	public static final String SUB_DOC_TOPUP_LOG_BLANK = "TopUp Log (BLANK)";
	public static final String SUB_DOC_TOPUP_LOG_UPLOAD = "TopUp Log";
	public static final String SUB_DOC_TOPUP_LOG_COMPLICATION= "Form Komplikasi";
	public static final String SUB_DOC_PREBOOKING_APPROVE= "Approval PRE Booking (LOG)";
	public static final String SUB_DOC_PREBOOKING_REJECT= "Surat Penolakan PRE Booking (LOG)";
	/**
	 * Same label as SUB_DOC_GOP_APPROVE_OUTPATIENT.
	 */
	public static final String SUB_DOC_GOP_OUTPATIENT= "GOP (Guarantee of payment) Outpatient";
	public static final String SUB_DOC_REJECT_LETTER_OUTPATIENT= "Surat Penolakan Penjaminan, Outpatient";
	public static final String SUB_DOC_TOPUP_LOG_APPROVE= "Approval TopUp LOG";
	public static final String SUB_DOC_TOPUP_LOG_REJECT= "Surat Penolakan Top UP LOG";
	public static final String SUB_DOC_OUTPATIENT_CONTROL_LETTER= "Surat Kontrol Rawat Jalan";
	public static final String SUB_DOC_GOP_APPROVE_OUTPATIENT= "GOP (Guarantee of payment) Outpatient";
	public static final String SUB_DOC_AMENDMENT_QUESTION= "Amendment Questions";
	public static final String SUB_DOC_AMENDMENT_ANSWER= "Amendment Electronic";
	public static final String SUB_DOC_AMENDMENT_UPLOAD= "Amendment Upload";
	public static final String SUB_DOC_PRUDENTIAL_CARD= "Kartu Asuransi Nasabah";
	public static final String SUB_DOC_LETTER_OF_POWER= "Surat kuasa";
	public static final String SUB_DOC_LETTER_OF_POWER_LIN= "Surat Kuasa (format RS untuk LIN)";
	public static final String SUB_DOC_CHRONOLOGICAL_ACCIDENT= "Kronologis Kecelakaan";
	public static final String SUB_DOC_PBO= "PBO";
	public static final String SUB_DOC_SPT= "SPT ( Surat Pengantar Tindakan)";
	public static final String SUB_DOC_SPT_ADMISSION= "SPT ( Surat Pengantar Tindakan) Admission";
	public static final String SUB_DOC_KUISIONER= "Kuesioner Nasabah";
	public static final String SUB_DOC_SK_REVISI_MEDIS= "SK Revisi Info Medis";
	public static final String SUB_DOC_SK_REVISI_FINALINVOICE="SK Revisi Final Invoice";
	public static final String SUB_DOC_REVISE_INVOICE="Revisi Invoice";
	public static final String SUB_DOC_DETAIL_FINALBILLING="Perincian Biaya Akhir";
	public static final String SUB_DOC_RECIPE="Resep";
	public static final String SUB_DOC_DETAIL_LAB="Perincian Laboratorium";
	public static final String SUB_DOC_HEART_CHECK="Hasil Pemeriksaan Jantung";
	public static final String SUB_DOC_OPERASI_REPORT="Hasil Laporan Operasi";
	public static final String SUB_DOC_OFFERING="Surat Penawaran atas tinjau ulang polis (proses reUW)";
	public static final String SUB_DOC_ALL_PREBOOKING="Seluruh dokumen Prebooking";
	public static final String SUB_DOC_ALL_OUTPATIENT="Seluruh dokumen OP";
	public static final String SUB_DOC_ALL_INPATIENT="Seluruh Dokumen IP";
	public static final String SUB_DOC_ALL_DISCHARGE="Seluruh Dokumen Discharge";
	/**
	 * The value ends with a trailing space, so an equality check against a trimmed string fails.
	 */
	public static final String SUB_DOC_BACK_ACCOUNT="Perubahan Bank Account ";
	public static final String SUB_DOC_DISCOUNT="Rebate - Discount";
	/**
	 * Same label as SUB_DOC_FINAL_INVOICE, matching the shared DOC_ID of the two final-invoice
	 * constants.
	 */
	public static final String SUB_DOC_FINAL_INVOICE_LOOSEMAIL = "Settlement Final Invoice";
	public static final String SUB_DOC_DOCTOR_CONSULT= "Hasil Konsultasi Dokter";
	public static final String SUB_DOC_DAILY_MONITORING_BLANK = "Daily Monitoring Blank";
	public static final String SUB_DOC_DAILY_MONITORING_MANUAL = "Manual Daily Monitoring";
	public static final String SUB_DOC_REPORT_MEDICAL_TREATMENT = "Laporan Hasil Tindakan Medis";
	public static final String SUB_DOC_DAILY_MONITORING_FORM = "Form Daily Monitoring";
	public static final String SUB_DOC_INTERIM_BILL = "Interim Bill";

	
	/* ****************************************************************************
	 * META DATA PREFIX
	 */	
	public static final String META_PREFIX_PMN_BILLING_INFO = "Pmn::BillingInfo::"; 
	/**
	 * Key prefixes end in "::" so an identifier is appended directly; for example
	 * META_PREFIX_PMN_CASE_INFO plus "123" gives "Pmn::Case::123".
	 */
	public static final String META_PREFIX_PMN_CASE_INFO = "Pmn::Case::"; 
	public static final String META_PREFIX_PMN_CASE_HISTORY = "Pmn::CaseHistory::";
	public static final String META_PREFIX_PMN_CLAIM_SETTLEMENT = "Pmn::ClaimSettlement::";
	public static final String META_PREFIX_PMN_FLASH_MESSAGE="Pmn::FlashMessage::";
	/**
	 * Has three "::" segments before the identifier, unlike the other prefixes, so splitting keys
	 * on "::" yields one more part for these.
	 */
	public static final String META_PREFIX_PMN_DAILY_MONITORING = "Pmn::Daily::Monitoring::";
	public static final String META_PREFIX_PMN_INTERIM_BILL_HISTORY="Pmn::InterimBillHistory::";
	
	/**
	 * Hard-coded like PMN_MAIL_SERVICE_URL, not read from the environment, so it cannot be changed
	 * without a rebuild.
	 */
	public static final String DEFAULT_HIT_BPM_URL = "http://10.171.86.22/pmn-bpmintf/rest/api";
	
	/* ****************************************************************************
	 * Flash Message
	 */
	public static final String BUCKET_NAME = "PRUTOPIA";
	/**
	 * Entity name for flash messages; keys for them start with META_PREFIX_PMN_FLASH_MESSAGE.
	 */
	public static final String ENTITY_NAME = "PmnFlashMessage";
	public static final String TYPE_MESSAGE_TEXT = "Text";	
	/**
	 * Anchored at both ends, so the whole input must consist of letters, digits, space, "%", ":",
	 * ",", ".", "_" or "-"; the trailing "-" in the class is literal. The "*" lets an empty string
	 * match, so "Rp 1.000,00" passes and "a/b" fails on the slash.
	 */
	public static final String PATTERN_STRING = "^[a-zA-Z0-9 %:,._-]*$";
	
	
}
