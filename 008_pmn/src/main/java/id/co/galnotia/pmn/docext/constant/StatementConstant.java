/*
 * Collects string identifiers, each a PascalCase name starting with Get, Check or Count, then what
 * is looked up and by which key. All are public static final Strings, so the compiler inlines each
 * value into any class that reads it, and changing a value needs those readers recompiled. The
 * class holds no state or behavior beyond these constants.
 */
package id.co.galnotia.pmn.docext.constant;

public class StatementConstant {
    public static final String UPGRADE_ACCOUNT = "GetUpgradeAccountByLoginId";
    /**
     * The value differs from the constant name, reading GetPolicyNoByClientID, so any text match
     * must use the value, not the name.
     */
    public static final String GET_POLICY = "GetPolicyNoByClientID";
    /**
     * The reverse of GET_POLICY, keyed by policy number instead of client ID.
     */
    public static final String GET_CLIENT = "GetClientIDByPolicyNo";
    public static final String GET_CLIENT_BY_ID_CARD = "GetClientIDByIdCardNo";
    public static final String GET_LIFE_ASSURED = "GetLifeAssuredByPolicyNo";
    public static final String CHECK_UPGRADE_ACCOUNT_BY_LOGIN_ID = "CheckUpgradeAccountByLoginId";
    public static final String GET_POLICY_DETAIL_BY_POLICY_NO = "GetPolicyDetailByPolicyNo";
    public static final String GET_POLICY_BY_POLICY_NO = "GetPolicyByPolicyNo";
    public static final String GET_INFORCE_POLICY_BY_CLIENT_ID = "GetInforcePolicyByClientId";
    // FOR CHECK CUSTOMER
    public static final String CHECK_CUSTOMER_BY_PHONE_NO = "CheckCustomerByPhoneNo";
    public static final String CHECK_CUSTOMER_IS_AGENT_BY_CLIENT_ID = "CheckCustomerIsAgentByClientId";
    public static final String CHECK_CUSTOMER_PHONE_NO_SAME_WITH_AGENT_PHONE_NO =
            "CheckCustomerPhoneNoSameWithAgentPhoneNo";

    public static final String GET_UPGRADE_ACCOUNT_BY_ID = "GetUpgradeAccountById";

    public static final String GET_LIFE_ASSURED_BY_CLIENT_ID = "GetLifeAssuredByClientId";
    /**
     * Differs from the next value by one letter: this one ends in ClientIds, the next in ClientId.
     */
    public static final String GET_CLAIM_BY_CLIENT_IDS = "GetClaimByClientIds";
    public static final String GET_CLAIM_BY_CLIENT_ID = "GetClaimByClientId";
    public static final String GET_SUBMISSION_BY_CLIENT_ID = "GetSubmissionByClientId";

    public static final String GET_RIDER_BY_POLICY_NO = "GetRiderByPolicyNo";

    public static final String GET_CLAIM_TRACKING_BY_POLICY_NO = "GetClaimTrackingByPolicyNo";

    public static final String GET_SUBMISSION_BY_BOOKING_CODE = "GetSubmissionByBookingCode";
    public static final String GET_CLAIM_BY_CLIENT_ID_AND_POLICY_NO = "GetClaimByClientIdAndPolicyNo";
    public static final String GET_PRODUCT_AND_RIDER = "GetProductAndRider";
    /**
     * Both here and on the next line, the token is uppercase in the constant name but mixed case
     * in the value.
     */
    public static final String CHECK_IHBPPF = "CheckIhbppf";
    public static final String CHECK_PTRNPF = "CheckPtrnpf";
    public static final String CHECK_ISSUED_DATE = "CheckIssuedDate";

    public static final String GET_ALL_RIDER_DETAIL = "GetAllRiderDetail";
    /**
     * Many entries come as Get and Check pairs on the same key, as here and in the rider, CLNTPF
     * and CHDRPF pairs below.
     */
    public static final String GET_MANAGE_REQUIRED_DOCUMENT_BY_ID = "GetManageRequiredDocumentById";
    public static final String CHECK_MANAGE_REQUIRED_DOCUMENT_BY_ID = "CheckManageRequiredDocumentById";
    public static final String GET_DOCUMENT_TYPE_BY_ID = "GetDocumentTypeById";
    /**
     * The value adds Detail and spells the key as RiderCode, so it is GetRiderDetailByRiderCode,
     * and the Check entry below follows suit.
     */
    public static final String GET_RIDER_BY_CODE = "GetRiderDetailByRiderCode";
    public static final String CHECK_RIDER_BY_CODE = "CheckRiderDetailByRiderCode";
    public static final String GET_CLNTPF_BY_CLIENT_NUMBER = "GetCLNTPFByClientNumber";
    public static final String CHECK_CLNTPF_BY_CLIENT_NUMBER = "CheckCLNTPFByClientNumber";
    /**
     * The name says BY_NO_POLICY while the value says ByPolicyNo.
     */
    public static final String GET_CHDRPF_BY_NO_POLICY = "GetCHDRPFByPolicyNo";
    public static final String CHECK_CHDRPF_BY_NO_POLICY = "CheckCHDRPFByPolicyNo";

    public static final String GET_USER_BY_ID = "GetUserById";
    public static final String CHECK_DATA_BY_ID = "CheckDataById";

    public static final String CHECK_IMAGE_BY_IMAGE_CLAIM_ID_AND_DOC_ID = "CheckImageByImageClaimIdAndDocId";
    public static final String GET_IMAGE_BY_IMAGE_CLAIM_ID_AND_DOC_ID = "GetImageByImageClaimIdAndDocId";
    /**
     * The value uses the plural Details while the constant name is singular.
     */
    public static final String GET_CUSTOMER_DETAIL_BY_CLIENT_ID = "GetCustomerDetailsByClientId";
    public static final String GET_CUSTOMER_NAME_BY_CLIENT_ID = "GetCustomerNameByClientId";
    public static final String GET_CUSTOMER_PHONE_BY_CLIENT_ID = "GetCustomerPhoneByClientId";
    public static final String GET_LA_CASHLESS_BY_CLIENT_ID = "GetLACashlessByClientId";
    /**
     * The value inserts For between LA and Cashless, which the constant name leaves out.
     */
    public static final String GET_LA_CASHLESS_WITH_ARRAY_POLICY = "GetLAForCashlessWithArrayPolicy";
    /**
     * The only value that starts with Count rather than Get or Check.
     */
    public static final String COUNT_OPEN_CASE = "CountOpenCase";
    public static final String GET_FIRST_DATE_BY_RIDER_CODE_AND_POLICY_NUMBER =
            "GetFirstDateByRiderCodeAndPolicyNumber";
    public static final String GET_EXCLUSION_LIST_BY_RIDER_CODE_AND_POLICY_NUMBER =
            "GetExclusionListByRiderCodeAndPolicyNumber";
    public static final String GET_TPA_BY_CODE = "GetTPAByCode";

    public static final String CHECK_ID_ON_DB = "CheckIdOnDb";

    public static final String GET_HOSPITAL_BY_CODE = "GetHospitalByCode";

    /**
     * Shares the unit key with GetParameterConfigByUnit below; the two values differ only by the
     * word Parameter.
     */
    public static final String GET_CONFIG_BY_UNIT = "GetConfigByUnit";

    public static final String GET_TPA_PROVIDER_BY_TPA_ID_AND_HOSPITAL = "GetTpaProviderByTpaIdAndHospital";

    public static final String GET_PLAN_CODE = "GetPlanCode";

    public static final String GET_CARD_BY_POLICY = "GetCardByPolicy";

    /**
     * Keys on PolisId, unlike the PolicyNo keys used by most policy entries.
     */
    public static final String GET_DETAIL_LA_FOR_CASHLESS_BY_POLIS_ID = "GetDetailLAForCashlessByPolisId";

    public static final String GET_AVAILABLE_STATUS = "GetAvailableStatus";

    public static final String GET_PARAMETER_CONFIG_BY_UNIT = "GetParameterConfigByUnit";

    public static final String GET_DETAIL_LA_FOR_CASHLEES = "GetDetailLAForCashless";

    /**
     * Names two parties, the policy holder and the main life assured, fetched together by policy
     * number.
     */
    public static final String GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO = "GetPolicyHolderAndMainLifeAssuredByPolicyNo";
}
