/*
 * Collects the bucket name, key prefixes for case, case-history and claim-request documents,
 * entity names, mail identifiers and a default endpoint used by case handling.
 */
package id.co.galnotia.pmn.integration.constant;

public class CaseConstant {

    public static final String BUCKET_PRUTOPIA = "PRUTOPIA";

    /**
     * Each prefix ends in "::", so an identifier appended directly still stays separated from the
     * prefix.
     */
    public static final String DOC_CASE_PREFIX = "Pmn::Case::";
    public static final String DOC_CASE_HISTORY_PREFIX = "Pmn::CaseHistory::";
    public static final String DOC_CLAIM_REQUEST_PREFIX = "Pmn::ClaimRequest::";

    public static final String ENTITY_CASE = "PmnCase";
    public static final String ENTITY_CLAIM_REQUEST = "PmnClaimRequest";
    public static final String ENTITY_ADMISSION = "Admission";

    public static final String ED_MAIL = "pmnSendEmail";
    public static final String TYPE_MAIL_HNWI = "PmnHnwi";

    public static final String DEFAULT_HIT_BPM_URL = "http://10.171.86.22/pmn-bpmintf/rest/api";
}
