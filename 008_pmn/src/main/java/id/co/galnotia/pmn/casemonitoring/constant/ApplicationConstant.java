/*
 * Holds string names shared across case monitoring: operation names (the OP_ ones, which
 * SecurityConstant groups under one permission), key prefixes, entity and bucket names, a document
 * type and a default service address. The strings are compared or sent exactly as written, so
 * other code and stored data depend on each value, not on the constant's name.
 */
package id.co.galnotia.pmn.casemonitoring.constant;

public class ApplicationConstant {

    public static final String OP_SUMMARY_BILLING = "pmnSummaryBilling";
    public static final String OP_SUMMARY_CASE_PATIENT = "pmnSummaryCasePatient";
    public static final String OP_SUMMARY_HOSPITAL_COST = "pmnSummaryHospitalCost";
    public static final String OP_SUMMARY_HOSPITAL_COST_DETAIL = "pmnSummaryHospitalCostDetail";
    public static final String OP_FIND_CASE_MONITORING = "pmnFindCaseMonitoring";
    public static final String OP_BILLING_LIST = "pmnBillingList";
    public static final String OP_INPUT_BILLING = "pmnInputBilling";
    public static final String OP_BILLING_LIST_HEADER = "pmnBillingListHeader";
    public static final String OP_PATIENT_HISTORY = "pmnPatientHistory";
    public static final String OP_INTERIM_BILL_HISTORY = "pmnInterimBillHistory";
    public static final String OP_CREATE_INTERIM_BILL = "pmnRequestIntermBill";
    public static final String OP_PROCEDURE_AUTOCOMPLATE = "pmnCodeProcedureHint";
    public static final String OP_CREATE_TOPUP_LOG = "pmnCreateTopupLog";
    /**
     * Values ending in "::" already include the separator, so an id can be appended directly; for
     * example META_PREFIX_PMN_CASE_INFO plus "123" gives "Pmn::Case::123".
     */
    public static final String DOC_TOPUP_LOG_PREFIX = "Pmn::TopupLog::";
    public static final String META_PREFIX_PMN_INTERIM_BILL_HISTORY = "Pmn::InterimBillHistory::";
    public static final String META_PREFIX_PMN_CASE_INFO = "Pmn::Case::";
    public static final String META_PREFIX_PMN_CASE_HISTORY = "Pmn::CaseHistory::";
    public static final String ENTITY_TOPUP_LOG = "PmnTopupLog";
    public static final String ENTITY_INTERIM_BILL_HISTORY = "PmnInterimBillHistory";
    public static final String TYPE_DOCUMENT_GENERATE = "topup-log-electronic-pmnloosemail";
    public static final String URL_DOC_INTERFACE = "pmnDocumentGenerate";
    public static final String OP_PMN_DOCUMENT_LIST_TOP_UP = "pmnDocumentListTopUp";
    public static final String OP_PMN_TOP_UP_DETAIL = "pmnRequestTopupLogDetail";
    /**
     * PMN_CASE has the same value as CaseMonitoringConstant.ENTITY_CASE, but the two are declared
     * independently, so an edit to one must be repeated in the other to keep them equal.
     */
    public static final String PMN_CASE = "PmnCase";
    public static final String PMN_CASE_HISTORY = "PmnCaseHistory";
    public static final String PMN_BILLING_INFO = "PmnBillingInfo";
    public static final String BUCKET_PRUTOPIA = "PRUTOPIA";
    /**
     * CaseMonitoringConstant declares the same value separately; keep both in step.
     */
    public static final String DEFAULT_HIT_BPM_URL = "http://10.171.86.22/pmn-bpmintf/rest/api";
    /**
     * Unlike the prefixes above, this is a complete id with no trailing separator.
     */
    public static final String META_ID_DOCUMENT_LIST_TOP_UP = "PmnDocument::ListDocumentTopUpSetting";
}
