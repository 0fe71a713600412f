/*
 * Holds shared constants: operation names, type names, default service endpoints, admission and
 * case status codes and a bucket name.
 */
package id.co.galnotia.pmn.dailymonitoring.constant;

public class ApplicationConstant {

    /**
     * These four operation names are grouped under one permission in SecurityConstant. An
     * operation added here falls under that permission only if it is also added there.
     */
    public static final String OP_FIND_DAILY = "pmnFindDaily";
    public static final String OP_FIND_DAILY_DETAIL = "pmnFindDailyDetail";
    public static final String OP_READ_DAILY = "pmnReadDaily";
    public static final String OP_SUBMIT_DAILY = "pmnSubmitDaily";

    /* PMN Case POJO Constant */
    public static final String PMN_CASE = "PmnCase";
    public static final String PMN_DAILY_MONITORING = "PmnDailyMonitoring";

    /*API*/
    public static final String DEFAULT_HIT_BPM_URL = "http://10.171.86.22/pmn-bpmintf/rest/api";
    public static final String DEFAULT_HIT_BPM_BE_URL = "http://10.171.86.22/pmn-transaction/rest/api";

    public static final String OP_CASE_DISCHARGE_PENDING = "pmnDischargePending";
    /**
     * Read once from the TPA_INTEGRATION_URL environment variable when the class is initialized.
     * It is null if that variable is unset, and later changes to the environment are not seen.
     */
    public static final String DEFAULT_HITTPAINTEGRATION_SERVICE_URL = System.getenv("TPA_INTEGRATION_URL");

    /* PMN Admission */
    public static final String PMN_DISCHARGE_PREFIX = "Pru::Admission::";

    public static final int PMN_ADMISSION_STATUS_DISCHARGE_PENDING = 7;

    public static final String PMN_CASE_STATUS_DISCHARGE_PENDING = "3.6";

    public static final String PMN_BUCKET_PRUTOPIA = "PRUTOPIA";

    public final static String API_KEY = "YOUR_API_KEY";

}
