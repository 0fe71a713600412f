/*
 * Holds shared constants for the discharge module: the operation names that SecurityConstant
 * groups under permissions, entity and bucket names, default base URLs for outbound service calls,
 * a discharge prefix, and a discharge status that is kept as an int for admissions and as a string
 * for cases.
 */
package id.co.galnotia.pmn.casedischarge.constant;

public class ApplicationConstant {
    /**
     * These operation names are the strings that SecurityConstant lists under each permission, and
     * OP_PULSE_DISCHARGE is not among them.
     */
    public static final String OP_CASE_DISCHARGE_SUMMARY = "pmnSummaryCaseDischarge";
    public static final String OP_CASE_DISCHARGE_SEARCH = "pmnFindCaseDischarge";
    public static final String OP_CASE_DISCHARGE_INITIAL = "pmnInitialDischarge";
    public static final String OP_FINAL_MEDICAL_RECORD = "pmnFinalMedicalRecord";
    public static final String OP_PULSE_DISCHARGE = "pmnDischargeRequest";
    public static final String OP_CASE_DISCHARGE_CANCEL = "pmnCancelDischarge";
    public static final String OP_CASE_DISCHARGE_CANCEL_REASON = "pmnReasonCancelDischarge";

    public static final String PMN_CASE = "PmnCase";
    public static final String DEFAULT_HIT_BPM_URL = "http://10.171.86.22/pmn-bpmintf/rest/api";
    public static final String DEFAULT_HIT_BPM_BE_URL = "http://10.171.86.22/pmn-transaction/rest/api";
    public static final String OP_CASE_DISCHARGE_PENDING = "pmnDischargePending";

    /**
     * Read from the TPA_INTEGRATION_URL environment variable once, when the class is initialized,
     * so it is null if the variable is unset and later changes to the environment are not picked
     * up.
     */
    public static final String DEFAULT_HITTPAINTEGRATION_SERVICE_URL = System.getenv("TPA_INTEGRATION_URL");

    public static final String PMN_DISCHARGE_PREFIX = "Pru::Admission::";
    public static final int PMN_ADMISSION_STATUS_DISCHARGE_PENDING =7;
    public static final String PMN_CASE_STATUS_DISCHARGE_PENDING = "3.6";
    public static final String PMN_BUCKET_PRUTOPIA = "PRUTOPIA";
    public static final String API_KEY = "YOUR_API_KEY";

}
