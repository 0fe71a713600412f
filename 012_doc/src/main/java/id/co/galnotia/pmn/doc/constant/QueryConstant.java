/*
 * Loads the classpath resource query.properties once, when the class is first initialized, and
 * copies named entries from it into public static String fields that other code reads by field
 * name. The static block fills the shared Properties object first and then assigns each field by
 * key lookup. A key absent from the resource leaves its field null instead of failing, so a wrong
 * or missing key only shows up later, where the field is used. Some fields read the same key as
 * another field and so hold identical text.
 */
package id.co.galnotia.pmn.doc.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds only static state and no instance members. All values are set during class initialization,
 * which the JVM runs once and finishes before other threads can read the fields.
 */
public class QueryConstant {
	/**
	 * Must stay declared above the static block. Java runs static initializers in text order, so
	 * moving the block above this line would make properties.load run against a null field. The
	 * object keeps every key from the resource, whether or not a field below copies it, so a
	 * caller can also look up a key here directly.
	 */
	public final static Properties properties = new Properties();

	/**
	 * None of these fields are final, so they are not compile-time constants. Each read gets the
	 * value current at that moment, and each field stays null if its key is missing or loading
	 * failed.
	 */
	public static String GENERATE_INFORMED_CONSENT;
	public static String GENERATE_MEDICAL_RECORD;
	public static String GENERATE_MEDICAL_RECORD_BLANK;
	public static String GENERATE_LML;
	public static String GENERATE_LOG;
	public static String GENERATE_TOPUPLOG;
	public static String GENERATE_GOP;
	public static String GENERATE_DAILY_MONITORING;
	public static String UPLOAD_DATA_HOSPITAL_INFORMED_CONSENT;
	public static String UPLOAD_DATA_MEDICAL_RECORD;
	public static String UPLOAD_DATA_LML;
	public static String UPLOAD_DATA_LOG;
	public static String UPLOAD_DATA_TOPUPLOG;
	public static String GET_METADATA;
	public static String GET_CASEINFORMATION_FOR_LOG;
	public static String GET_CASEINFORMATION_FOR_TOPUPLOG;
	public static String GET_HOSPITAL_FOR_LOG;
	public static String GET_HOSPITAL_FOR_TOPUPLOG;
	public static String GET_DOCTOR_NAME;
	public static String GENERATE_REJECT_LETTER;
	/**
	 * Generic document-uuid lookup. The specialised variants that follow each read their own key,
	 * assigned further down in the static block.
	 */
	public static String GET_DOCUMENT_UUID;

	//LML
	public static String GET_DOCUMENT_UUID_LML_QUESTIONS;
	/**
	 * ELEC and MAN read different keys: GetDocumentUuidLmlAnswerElectronic for this field, and the
	 * bare GetDocumentUuidLmlAnswer for the next.
	 */
	public static String GET_DOCUMENT_UUID_LML_ANSWER_ELEC;
	public static String GET_DOCUMENT_UUID_LML_ANSWER_MAN;

	public static String GET_DOCUMENT_UUID_DOC_REF_LETTER;
	public static String GET_DOCUMENT_UUID_LAB_RESULT;
	public static String GET_DOCUMENT_UUID_LOG;
	public static String GET_DOCUMENT_UUID_REJECT_LETTER;
	public static String GET_DOCUMENT_UUID_DAILY_BILLING;
	public static String GET_DOCUMENT_UUID_DAILY_MONITORING;

	//other used query (to be proper)
	public static String GET_LATEST_LML_BY_CASEID;
	public static String GET_LATEST_CASE_STATUS_BY_CASEID;
	public static String GET_ADMISSIONID_BY_CASEID;
	public static String GET_APIKEY_BY_TPACODE;

	public static String GET_ADMISSION;

	public static String GET_BPM_TO_OMNI_STATUS;

	public static String GET_PRIORAPPROVALNO_ADMISSIONID_CLAIMNUMBER;

	public static String GET_UPLOADDOCUMENT_FROM_BILLING_INFO;
	public static String GET_PATIENT_INFO_FOR_BILLING_INFO;

	public static String UPDATE_PMNCASE_HISTORY;
	public static String UPDATE_INTERIMBILL_HISTORY;
	public static String UPDATE_DATA_INTERIMBILL_HISTORY;
	public static String UPDATE_BILLINGINFO_UPLOADDOCUMENT;

	public static String GET_DOCUMENT_UUID_COMPLIMENTARY;
	
	public static String UPDATE_CLAIMSETTLEMENT_CASE_UNIQUEID;
	public static String UPDATE_CLAIMSETTLEMENT_CASE_MULTIPLE_UNIQUEID;
	public static String UPDATE_DAILY_MONITORING_DOCUMENT_MANUAL_UNIQUEID;
	public static String GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE;

	public static String GET_DOCUMENT_UUID_FINAL_INVOICE;

	//for final invoice
	public static String GET_METADATA_FINALINVOICE;
	public static String GET_CLAIMSETTLEMENT_BY_ID;
	public static String GET_METADATA_CLAIMSETTLEMENT_DETAIL;

	public static String GET_CONTENT_FLASH_MESSAGE;
	public static String GET_LIST_USER_BY_HOPITALID;
	public static String GET_CASE_ID_BY_CS_ID;

	//interim bill
	public static String GET_INTERIM_BILL_ID;
	public static String GET_LATEST_INTERIM_BILL;

	/**
	 * Filled from GetDataTopupLog. This is a different entry from GENERATE_TOPUPLOG, which reads
	 * GetGenerateInformedConsent, so the two fields can hold different text.
	 */
	public static String GENERATE_TOPUP_LOG_QUERY;

	/**
	 * Filled from GetDataMedicalRecord, not from GetGenerateMedicalRecord, which
	 * GENERATE_MEDICAL_RECORD uses.
	 */
	public static String DOCUMENT_MEDICAL_RECORD_QUERY;

	public static String UPDATE_TOPUP_LOG_EFORM;

	public static String  UPDATE_TOPUP_LOG_UPLOAD;

	public static String GET_TOPUP_LOG_COUNT;

	public static String GET_LOG_BENEFIT_LIMIT;
	
	public static String UPDATE_TOPUP_LOG_COMPLICATION;

	/**
	 * Assigned from the key GetPreviousTreatmentDate, so look up that key in the resource when
	 * editing this value.
	 */
	public static String GET_RI_DATE;
	
	public static String GENERATE_PRELOG;

	public static String GET_PASIEN_INFORMATION_HNWI;

	public static String GET_CASE_INFORMATION_HNWI;

	public static String GENERATE_REJECT_LETTER_OUTPATIENT;

	public static String GET_DOCUMENT_UUID_OUTPATIENT_CONTROL_LETTER;

	public static String GET_DOCUMENT_UUID_OUTPATIENT_REJECT_LETTER;

	public static String MESSAGE_GOP_OUTPATIENT_APPROVE;

	/**
	 * Read from GetSessionIdPmnUser, so the key name differs from the field name.
	 */
	public static String GET_SESSION_INFORMATION;

	public static String GET_HOSPITAL_ID;

	public static String GET_INFORMATION_PATIENT_DECISSION;

	public static String GET_INFORMATION_PATIENT_PULSE;

	public static String GET_CONTENT_FLASH_MESSAGE_PULSE;

	public static String GET_TYPE_ADMISSION;

	public static String GET_AMENDMENT_INFORMATION;

	public static String UPDATE_CASE_ADD_PENDING_DOCUMENT;

	public static String GET_ARRAY_PENDING_DOCUMENT_ID;

	public static String GET_DOCUMENT_UUID_AMENDMENT_QUESTIONS;

	public static String GET_DOCUMENT_UUID_AMENDMENT_ANSWER ;

	public static String UPDATE_CASE_ADD_PENDING_DOCUMENT_NON_AMENDMENT ;

	public static String GET_SETTING_PENDING_LIST;

	public static String UPDATE_CLAIM_SETTELMENT_REVISI;

	public static String GET_DATA_CLLAIM_SETTELEMENT;

	public static String GET_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID;

	public static String UPDATE_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID;

	public static String GET_DOCS_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID;

	public static String UPDATE_DOCS_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID;

	public static String GET_LIST_ADDITION_DOCUMENT_DISCHARGE;

	public static String GET_LIST_CHECKLIST_DOCUMENT_DISCHARGE;

	public static String GET_CONTENT_FLASH_MESSAGE_CLAIMSETTLEMENT;

	public static String GET_LIST_HISTORY_CASE_ADMISSION;

	public static String GET_LIST_HISTORY_CASE;

	/**
	 * Read from UpdateCaseStatusReopen. The key carries a suffix that the field name lacks.
	 */
	public static String UPDATE_CASE_STATUS;

	public static String GET_META_DATA_CASE_FLASH_MESSAGE;

	public static String UPDATE_FLAG_REOPEN;

	public static String COUNT_OPEN_CASE;

	public static String GET_SWITCH_PLAN;

	public static String GET_SWITCH_PLAN_FLAG;

	public static String UPDATE_SWITCH_PLAN;

	public static String UPDATE_SWITCH_PLAN_NEW;

	public static String GET_CASE_DISCHARGE;

	public static String UNSET_DISCHARGE;

	public static String GET_MANFAAT_SKM;

	public static String GET_CLAIMTYPE_FROM_CONFIG;

	public static String GET_HOSPITAL_EMAIL_CASHIER_BY_CLAIM_SETTLEMENT_ID;

	public static String GET_INFORMATION_PATIENT_DOCUMENT;

	public static String CHECK_DAILY_MONITORING;

	public static String UPDATE_DAILY_MONITORING;

	public static String UPDATE_DAILY_MONITORING_NEWDAY;

	public static String UPDATE_MEDICAL_TREATMENT;

	public static String GET_DOCUMENT_UUID_MEDICAL_TREATMENT;

	public static String GET_MEDICAL_TREATMENT;

	public static String UPDATE_DAILYMONITORING_DAILYBILLING;

	public static String GET_DAILY_MONITORING_FORM_DATA;

	public static String GET_PMN_DOCTYPES;

	public static String CHECK_CASE_STATUS_CLOSED;

	public static String GET_OUTPATIENT_ESTMATED_AMOUNT;

	public static String GET_ADMISSIONDATE_AND_DISCHARGEDATE;

	public static String UPDATE_ADMISSIONDATE_AND_DISCHARGEDATE;

	public static String UPDATE_ADMISSIONDATE;

	public static String UPDATE_DISCHARGEDATE;

	public static String UPDATE_ADMISSIONDATE_ON_TYPE_ADMISSION;

	public static String GET_API_FLAG_FROM_CASE;

	public static String UPDATE_PROCEED_WITH_PCHC;

	public static String UPDATE_OUTPATIENT_PROCEED_WITH_PCHC;

	/**
	 * Last declared field. A new field needs both a declaration here and an assignment in the
	 * static block below; without the assignment it stays null with no warning.
	 */
	public static String UPDATE_INTERIM_BILL_FLAG;

	
	static {
		//load properties
		try (InputStream input = QueryConstant.class.getClassLoader().getResourceAsStream("query.properties")) {
			properties.load(input);
			// Each assignment is a plain lookup with no default: getProperty returns the value for
			// the exact, case-sensitive key, or null when the key is absent.
			GENERATE_INFORMED_CONSENT = properties.getProperty("GetGenerateInformedConsent");
			GENERATE_MEDICAL_RECORD = properties.getProperty("GetGenerateMedicalRecord");
			GENERATE_MEDICAL_RECORD_BLANK = properties.getProperty("GetGenerateMedicalRecordBlank");
			GENERATE_LML = properties.getProperty("GetGenerateLml");
			// Reads GetGenerateMedicalRecord, the same key as GENERATE_MEDICAL_RECORD, so both
			// fields hold identical text and editing that one entry changes both.
			GENERATE_LOG = properties.getProperty("GetGenerateMedicalRecord");
			// Reads GetGenerateInformedConsent, the key already used for
			// GENERATE_INFORMED_CONSENT, so these two fields also match.
			GENERATE_TOPUPLOG = properties.getProperty("GetGenerateInformedConsent");
			GENERATE_GOP = properties.getProperty("GetGenerateGop");
			GENERATE_DAILY_MONITORING = properties.getProperty("GetGenerateDailyMonitoring");
			UPLOAD_DATA_HOSPITAL_INFORMED_CONSENT = properties.getProperty("GetUploadDataHospitalInformedConsent");
			UPLOAD_DATA_MEDICAL_RECORD = properties.getProperty("GetUploadDataMedicalRecord");
			// GetUploadDataHospitalInformedConsent feeds three fields: the hospital
			// informed-consent, LML and TOPUPLOG upload fields. GetUploadDataMedicalRecord feeds
			// two, the medical-record and LOG upload fields. Two keys therefore supply five
			// fields.
			UPLOAD_DATA_LML = properties.getProperty("GetUploadDataHospitalInformedConsent");
			UPLOAD_DATA_LOG = properties.getProperty("GetUploadDataMedicalRecord");
			UPLOAD_DATA_TOPUPLOG = properties.getProperty("GetUploadDataHospitalInformedConsent");
			GET_METADATA = properties.getProperty("GetMetadata");
			GET_CASEINFORMATION_FOR_LOG = properties.getProperty("GetCaseInformationForLOG");
			// The TOPUPLOG case-information and hospital fields reuse the LOG keys
			// GetCaseInformationForLOG and GetHospitalForLOG, so each LOG/TOPUPLOG pair holds the
			// same text.
			GET_CASEINFORMATION_FOR_TOPUPLOG = properties.getProperty("GetCaseInformationForLOG");
			GET_HOSPITAL_FOR_LOG = properties.getProperty("GetHospitalForLOG");
			GET_HOSPITAL_FOR_TOPUPLOG = properties.getProperty("GetHospitalForLOG");
			GET_DOCTOR_NAME = properties.getProperty("GetDoctorName");
			GENERATE_REJECT_LETTER = properties.getProperty("GetRejectLetter");
			GET_DOCUMENT_UUID = properties.getProperty("GetDocumentUuid");

			//LML
			GET_DOCUMENT_UUID_LML_QUESTIONS = properties.getProperty("GetDocumentUuidLmlQuestions");
			GET_DOCUMENT_UUID_LML_ANSWER_ELEC = properties.getProperty("GetDocumentUuidLmlAnswerElectronic");
			GET_DOCUMENT_UUID_LML_ANSWER_MAN = properties.getProperty("GetDocumentUuidLmlAnswer");

			GET_DOCUMENT_UUID_DOC_REF_LETTER = properties.getProperty("GetDocumentUuidDoctorReferenceLetter");
			GET_DOCUMENT_UUID_LAB_RESULT = properties.getProperty("GetDocumentUuidLabResult");
			GET_DOCUMENT_UUID_LOG = properties.getProperty("GetDocumentUuidLog");
			GET_DOCUMENT_UUID_REJECT_LETTER = properties.getProperty("GetDocumentUuidRejectionLetter");
			GET_DOCUMENT_UUID_DAILY_BILLING = properties.getProperty("GetDocumentUuidDailyBilling");
			// Assigned here although declared further down. Order inside the block only matters
			// relative to load, since every lookup reads the same already-filled object.
			GET_DOCUMENT_UUID_COMPLIMENTARY = properties.getProperty("GetDocumentUuidComplimentary");

			GET_DOCUMENT_UUID_FINAL_INVOICE = properties.getProperty("GetDocumentUuidFinalInvoice");
			// The key GetDocuemtnUuidOutpatientControlLetter must appear in the resource exactly
			// as written here, or this field is left null.
			GET_DOCUMENT_UUID_OUTPATIENT_CONTROL_LETTER = properties.getProperty("GetDocuemtnUuidOutpatientControlLetter");

			GET_DOCUMENT_UUID_DAILY_MONITORING = properties.getProperty("GetDocumentUuidDailyMonitoring");

			//other used query (to be proper)
			GET_LATEST_LML_BY_CASEID = properties.getProperty("GetLatestLmlByCaseId");
			GET_LATEST_CASE_STATUS_BY_CASEID = properties.getProperty("GetLatestCaseStatusByCaseId");
			GET_ADMISSIONID_BY_CASEID = properties.getProperty("GetAdmissionIdByCaseId");
			GET_APIKEY_BY_TPACODE = properties.getProperty("GetApiKeyByTpaCode");

			GET_ADMISSION = properties.getProperty("GetAdmission");

			GET_BPM_TO_OMNI_STATUS = properties.getProperty("GetBpmToOmniStatus");

			GET_PRIORAPPROVALNO_ADMISSIONID_CLAIMNUMBER = properties.getProperty("GetPriorApprovalNoAdmissionIdAndClaimNumber");

			GET_UPLOADDOCUMENT_FROM_BILLING_INFO = properties.getProperty("GetUploadDocumentFromBillingInfo");
			GET_PATIENT_INFO_FOR_BILLING_INFO = properties.getProperty("GetPatientInfoForBillingInfo");
			UPDATE_PMNCASE_HISTORY = properties.getProperty("UpdatePmnCaseHistory");
			UPDATE_INTERIMBILL_HISTORY = properties.getProperty("UpdateInterimBillHistory");
			UPDATE_DATA_INTERIMBILL_HISTORY = properties.getProperty("UpdateDataInterimBillHistory");
			UPDATE_BILLINGINFO_UPLOADDOCUMENT = properties.getProperty("UpdateBillingInfoUploadDocument");

			UPDATE_CLAIMSETTLEMENT_CASE_UNIQUEID = properties.getProperty("UpdateClaimSettlementSingleCaseUniqueId");
			UPDATE_CLAIMSETTLEMENT_CASE_MULTIPLE_UNIQUEID = properties.getProperty("UpdateClaimSettlementMultipleCaseUniqueId");
			UPDATE_DAILY_MONITORING_DOCUMENT_MANUAL_UNIQUEID = properties.getProperty("UpdateDailyMonitoringDocumentManualUniqueId");

			GET_LIFE_ASSURED_POLICY_HOLDER_FROM_CASE = properties.getProperty("GetLifeAssuredPolicyHolderFromCase");

			//FInal invoice
			GET_METADATA_FINALINVOICE = properties.getProperty("GetMetadataFinalInvoice");
			GET_CLAIMSETTLEMENT_BY_ID = properties.getProperty("GetClaimSettlementById");
			GET_METADATA_CLAIMSETTLEMENT_DETAIL = properties.getProperty("GetMetadataClaimSettlementDetail");
			// The flash-message key ends in ByCaseID and the Pulse variant adds a Pulse suffix.
			// Both are looked up separately, so each needs its own entry.
			GET_CONTENT_FLASH_MESSAGE = properties.getProperty("GetDataFlashMessageByCaseID");
			GET_CONTENT_FLASH_MESSAGE_PULSE = properties.getProperty("GetDataFlashMessageByCaseIDPulse");
			GET_LIST_USER_BY_HOPITALID = properties.getProperty("GetListUserByHospitalID");
			GET_CASE_ID_BY_CS_ID = properties.getProperty("GetCaseIdByCsId");

			GET_INTERIM_BILL_ID = properties.getProperty("GetInterimBillID");
			GET_LATEST_INTERIM_BILL = properties.getProperty("GetLatestInterimBill");

			// Field and key names differ here (GetDataTopupLog, GetDataMedicalRecord), so when
			// changing a value, search the resource for the key string in the call, not for the
			// field name.
			GENERATE_TOPUP_LOG_QUERY = properties.getProperty("GetDataTopupLog");
			DOCUMENT_MEDICAL_RECORD_QUERY = properties.getProperty("GetDataMedicalRecord");

			UPDATE_TOPUP_LOG_EFORM = properties.getProperty("UpdateDataTopupLogEform");
			UPDATE_TOPUP_LOG_UPLOAD = properties.getProperty("UpdateDataTopupLogUpload");
			GET_TOPUP_LOG_COUNT = properties.getProperty("GetCountTopupLog");
			UPDATE_TOPUP_LOG_COMPLICATION = properties.getProperty("UpdateDataTopupLogComplication");
			GET_RI_DATE = properties.getProperty("GetPreviousTreatmentDate");
			// GET_LOG_BENEFIT_LIMIT takes the general key GetBenefitLimit, without the LOG part of
			// the field name.
			GET_LOG_BENEFIT_LIMIT = properties.getProperty("GetBenefitLimit");
			GENERATE_PRELOG = properties.getProperty("GetDataPreLog");
			GET_PASIEN_INFORMATION_HNWI =  properties.getProperty("GetInformationPasientMailHnwi");
			GET_CASE_INFORMATION_HNWI =  properties.getProperty("GetInformationHnwiCase");

			GENERATE_REJECT_LETTER_OUTPATIENT =  properties.getProperty("GetRejectLetterOutpatient");
			GET_DOCUMENT_UUID_OUTPATIENT_REJECT_LETTER = properties.getProperty("GetDocumentUuidRejectionLetterOutpatient");

			// This key starts with a lowercase letter, unlike the rest. Because keys are
			// case-sensitive, an entry named MessageGOPOutpatientApprove would not be found.
			MESSAGE_GOP_OUTPATIENT_APPROVE = properties.getProperty("messageGOPOutpatientApprove");
			GET_SESSION_INFORMATION = properties.getProperty("GetSessionIdPmnUser");
			GET_HOSPITAL_ID = properties.getProperty("GetHospitalId");
			GET_INFORMATION_PATIENT_DECISSION = properties.getProperty("GetInformationPasientMailDecission");
			GET_INFORMATION_PATIENT_PULSE = properties.getProperty("GetInformationPasientMailPulse");

			GET_TYPE_ADMISSION = properties.getProperty("GetTypeAdmission");
			// The keys UpdateCaseAddPendingDocuemnt and UpdateCaseAddPendingDocuemntNonAmenmend
			// must be matched in the resource exactly as spelled here.
			UPDATE_CASE_ADD_PENDING_DOCUMENT = properties.getProperty("UpdateCaseAddPendingDocuemnt");
			GET_ARRAY_PENDING_DOCUMENT_ID = properties.getProperty("GetArrayPendingDocumentId");
			GET_AMENDMENT_INFORMATION = properties.getProperty("GetAmendmentInformation");
			GET_DOCUMENT_UUID_AMENDMENT_QUESTIONS = properties.getProperty("GetDocumentUuidAmendmentQuestions");
			GET_DOCUMENT_UUID_AMENDMENT_ANSWER = properties.getProperty("GetDocumentUuidAmendmentAnswer");
			UPDATE_CASE_ADD_PENDING_DOCUMENT_NON_AMENDMENT = properties.getProperty("UpdateCaseAddPendingDocuemntNonAmenmend");

			GET_SETTING_PENDING_LIST =  properties.getProperty("GetSettingPendingList");
			UPDATE_CLAIM_SETTELMENT_REVISI = properties.getProperty("UpdateClaimSettlementRevisi");
			// GET_DATA_CLLAIM_SETTELEMENT is filled from GetMessageClaimSettlement, a key whose
			// name shares little with the field.
			GET_DATA_CLLAIM_SETTELEMENT =  properties.getProperty("GetMessageClaimSettlement");
			GET_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID =  properties.getProperty("GetReviseClaimSettlementUid");
			UPDATE_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID = properties.getProperty("UpdateReviseClaimSettlement");
			GET_DOCS_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID = properties.getProperty("GetDocsClaimSettlementUid");
			UPDATE_DOCS_REVISI_CLAIM_SETTLEMENT_DOCUMENT_ID = properties.getProperty("UpdateDocsClaimSettlement");
			//checklist and additional documents for discharge
			GET_LIST_ADDITION_DOCUMENT_DISCHARGE = properties.getProperty("GetAdditionalDocumentLatestForDischarge");
			GET_LIST_CHECKLIST_DOCUMENT_DISCHARGE = properties.getProperty("GetChecklistDocumentLatestForDischarge");
			GET_CONTENT_FLASH_MESSAGE_CLAIMSETTLEMENT =  properties.getProperty("GetDataFlashMessageByClaimsettlementId");
			GET_LIST_HISTORY_CASE_ADMISSION   =    properties.getProperty("GetListHistoryCaseAdmission");
			// The key is GetListCastHistory, spelled as written; the admission-history variant
			// above uses GetListHistoryCaseAdmission.
			GET_LIST_HISTORY_CASE   =    properties.getProperty("GetListCastHistory");
			UPDATE_CASE_STATUS = properties.getProperty("UpdateCaseStatusReopen");
			GET_META_DATA_CASE_FLASH_MESSAGE = properties.getProperty("GetMetaDataFlashMessage");
			UPDATE_FLAG_REOPEN =  properties.getProperty("UpdateFlagReopen");
			COUNT_OPEN_CASE =  properties.getProperty("CountOpenCase");

			//SWITCH_PLAN
			GET_SWITCH_PLAN =  properties.getProperty("GetSwitchPlan");
			// The four switch-plan fields each read their own key, so the plain and New update
			// entries can differ.
			GET_SWITCH_PLAN_FLAG =  properties.getProperty("GetSwitchPlanFlag");
			UPDATE_SWITCH_PLAN =  properties.getProperty("UpdateSwitchPlan");
			UPDATE_SWITCH_PLAN_NEW =  properties.getProperty("UpdateSwitchPlanNew");

			GET_CASE_DISCHARGE =  properties.getProperty("GetCaseDischarge");
			UNSET_DISCHARGE =  properties.getProperty("UnsetDischarge");

			GET_MANFAAT_SKM =  properties.getProperty("GetManfaatSKM");
			GET_CLAIMTYPE_FROM_CONFIG = properties.getProperty("GetClaimTypeFromConfig");
			GET_HOSPITAL_EMAIL_CASHIER_BY_CLAIM_SETTLEMENT_ID = properties.getProperty("GetHospitalEmailCashierByClaimSettlementId");
			GET_INFORMATION_PATIENT_DOCUMENT = properties.getProperty("GetInformationPasientMailDocument");

			// The three daily-monitoring fields here are separate from GENERATE_DAILY_MONITORING
			// and GET_DOCUMENT_UUID_DAILY_MONITORING, which read their own keys higher up.
			CHECK_DAILY_MONITORING =  properties.getProperty("CheckDailyMonitoring");
			UPDATE_DAILY_MONITORING =  properties.getProperty("UpdateDailyMonitoring");
			UPDATE_DAILY_MONITORING_NEWDAY =  properties.getProperty("UpdateDailyMonitoringNewDay");

			UPDATE_MEDICAL_TREATMENT = properties.getProperty("UpdateMedicalTreatment");
			GET_DOCUMENT_UUID_MEDICAL_TREATMENT = properties.getProperty("GetDocumentUuidMedicalTreatment");
			GET_MEDICAL_TREATMENT = properties.getProperty("GetMedicalTreatment");

			UPDATE_DAILYMONITORING_DAILYBILLING = properties.getProperty("UpdateDailyMonitoringDailyBilling");

			GET_DAILY_MONITORING_FORM_DATA = properties.getProperty("GetDailyMonitoringFormData");

			GET_PMN_DOCTYPES = properties.getProperty("GetPmnDocTypes");

			CHECK_CASE_STATUS_CLOSED = properties.getProperty("CheckCaseStatusClosed");
			GET_OUTPATIENT_ESTMATED_AMOUNT = properties.getProperty("GetOutpatientEstmatedAmount");

			GET_ADMISSIONDATE_AND_DISCHARGEDATE = properties.getProperty("GetAdmissionDateAndDischargeDate");
			UPDATE_ADMISSIONDATE_AND_DISCHARGEDATE = properties.getProperty("UpdateAdmissionDateAndDischargeDate");

			UPDATE_ADMISSIONDATE = properties.getProperty("UpdateAdmissionDate");
			UPDATE_DISCHARGEDATE = properties.getProperty("UpdateDischargeDate");

			UPDATE_ADMISSIONDATE_ON_TYPE_ADMISSION = properties.getProperty("UpdateAdmissionDateOnTypeAdmission");
			GET_API_FLAG_FROM_CASE = properties.getProperty("GetApiFlagFromCase");

			UPDATE_PROCEED_WITH_PCHC = properties.getProperty("UpdateProceedWithPchc");
			UPDATE_OUTPATIENT_PROCEED_WITH_PCHC = properties.getProperty("UpdateOutpatientProceedWithPchc");

			// Final lookup inside the try, so the stream is closed by try-with-resources only
			// after every field has been assigned.
			UPDATE_INTERIM_BILL_FLAG = properties.getProperty("UpdateInterimBillFlag");
		} catch (IOException ex) {
			// An IOException only prints the stack trace, and initialization then completes
			// normally. If the failure comes from load, no assignment has run, so every String
			// field stays null while properties may hold some entries. If it comes from closing
			// the stream, all fields are already set.
			ex.printStackTrace();
		}

	}




}
