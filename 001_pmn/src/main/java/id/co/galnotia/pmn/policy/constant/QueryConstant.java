/*
 * Loads string values once from the classpath resource query.properties and exposes them through
 * public static fields. The static block runs when the class is first initialized; it loads the
 * file into the shared properties object and then copies each listed key into its field, after
 * which callers read the fields directly. Fields and keys are paired by hand, so a key missing
 * from the file leaves its field null, and changes made to properties after loading never reach
 * the fields.
 */
package id.co.galnotia.pmn.policy.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {

    /**
     * Must stay declared above the static block: static initializers run in source order, so
     * moving this below would leave it null when load is called. The reference is final but the
     * contents are not, so other code can still add, remove or read keys that have no field.
     */
    public static final Properties properties = new Properties();

    /**
     * Non-final, so any code can replace a value after loading; null when its key is absent from
     * query.properties or loading failed.
     */
    public static String GET_TPA_BY_CODE;

    public static String GET_TPA_PROVIDER_BY_TPA_ID_AND_HOSPITAL;

    public static String GET_HOSPITAL_BY_CODE;

    public static String GET_ADMEDIKA_CARD_NO;

    public static String FIND_PREADMISSION;

    public static String GET_ALL_PREADMISSION;

    public static String GET_CLIENT_BY_POLICY_NO;

    public static String GET_CLIENT_BY_ID_CARD_NO;

    /**
     * Distinct from GET_POLICY_NO_BY_CLIENTID: their keys, GetPolicyNoByClientID and
     * GetPolicyNoByClientId, differ only in case, and Properties keys are case-sensitive, so they
     * map to separate entries.
     */
    public static String GET_POLICY_NO_BY_CLIENT_ID;

    public static String GET_POLICY_NO_BY_CLIENT_ID_IHBEPF;

    public static String GET_POLICY_LIST_BY_CLIENT_ID;

    public static String GET_LA_CASHLESS_BY_CLIENT_ID;

    public static String CHECK_IHBPPF;

    public static String GET_EXCLUSION_LIST_BY_RIDER_CODE_AND_POLICY_NUMBER;

    public static String GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO;

    public static String GET_DETAIL_LA_BY_POLICY_ID;

    public static String COUNT_OPEN_CASE;

    public static String GET_LA_CASHLESS_WITH_ARRAY_POLICY;

    public static String GET_LAST_ANNIV_DATE;

    public static String GET_TOTAL_PAYMENT;

    public static String GET_DEFAULT_TRESHOLD;

    public static String GET_PLAN_CODE;

    public static String GET_ANNUAL_LIMIT;

    public static String GET_DETAIL_ICU;

    public static String GET_POLICY_BY_BOOKINGCODE;

    public static String GET_LA_CASHLESS_BY_POLICYNUMBER;

    public static String GET_HOSPITAL_ITEM_ITEM;

    public static String GET_HOSPITALIZATION_POLICY_BY_POLICY;

    public static String CHECK_CHDRPF_BY_POLICY;

    public static String GET_LIFE_NUMBER_BY_POLICY;

    public static String GET_CLIENT_BY_CLIENT_NUMBER;

    public static String GET_PRODUCT_AND_RIDER_BY_CODE;

    public static String GET_CLAIMTYPE_BY_RIDER;

    public static String GET_CUSTOMER_PHONE_BY_CLIENTID;

    public static String GET_POLICY_NO_BY_CLIENTID;

    public static String GET_PLAN_CODE_FROM_IHBYPF_BY_POLICYNO;

    public static String GET_PLANNAMEMAPPING;

    public static String GET_PLANNAMEMAPPING_BY_RIDERCODE;

    public static String GET_HNWI_INFORMATION;

    public static String CHECK_FAILOVER_STATUS;

    public static String GET_HNWI_INFORMATION_EXT;

    public static String GET_PRODUCT_COMPONENT;

    public static String GET_GENERAL_INFO;

    public static String GET_AGENT_INFO;

    public static String GET_TPA_INFO;

    public static String GET_OWNER_INFO;

    public static String GET_PAYOR_INFO;

    public static String GET_LIFEASSURED_INFO;

    public static String GET_BENEFICIARY_INFO;
    
    public static String GET_CUSTOMER_POLICY_LIST;

    public static String GET_POLICY_CLIENT_LIST;

    public static String GET_POLICY_CLIENT_DETAIL_NON_BN;

    public static String GET_POLICY_CLIENT_DETAIL_BN;

    public static String GET_POLICY_CLIENT_DETAIL_POLICIES;
    
    public static String GET_PLANNAME;

    public static String GET_PREBOOKING_BY_POLICYNO;

    public static String GET_POLICY_DESCPF;

    public static String GET_POLICY_ITEMPF;

    public static String GET_POLICY_DESCPF2;

    public static String GET_HS_TO_PMN_CONFIG;

    public static String GET_POLICYNO_BY_IDCARDNO;

    public static String GET_BED_INFO_CONFIG;

    public static String GET_RERATEDATE_BY_POLICYNO;

    public static String GET_CU_API_LAYER_LATEST_TOKEN;

    public static String GET_BLACKLIST_POLICY;

    static {
        // The name is resolved from the classpath root through the class loader, so it carries no
        // leading slash; try-with-resources closes the stream once the assignments below finish.
        try (final InputStream inputStream = QueryConstant.class.getClassLoader()
                .getResourceAsStream("query.properties")) {
            // Everything after this depends on a successful load: if it throws IOException,
            // control jumps to the handler before any assignment and every field stays null, while
            // an IOException from closing the stream arrives only after all assignments are done.
            properties.load(inputStream);
            // Each key string must match the file exactly, and keys do not follow field names,
            // e.g. GET_CLIENT_BY_POLICY_NO reads GetClientIDByPolicyNo; a mistyped key gives null
            // rather than an error.
            GET_TPA_BY_CODE = properties.getProperty("GetTPAByCode");
            GET_TPA_PROVIDER_BY_TPA_ID_AND_HOSPITAL = properties.getProperty("GetTpaProviderByTpaIdAndHospital");
            GET_HOSPITAL_BY_CODE = properties.getProperty("GetHospitalByCode");
            GET_ADMEDIKA_CARD_NO = properties.getProperty("GetAdmedikaCardNo");
            FIND_PREADMISSION = properties.getProperty("FindPreAdmission");
            GET_ALL_PREADMISSION = properties.getProperty("GetAllPreAdmission");
            GET_CLIENT_BY_POLICY_NO = properties.getProperty("GetClientIDByPolicyNo");
            GET_CLIENT_BY_ID_CARD_NO = properties.getProperty("GetClientIDByIdCardNo");
            GET_POLICY_NO_BY_CLIENT_ID = properties.getProperty("GetPolicyNoByClientID");
            GET_POLICY_NO_BY_CLIENT_ID_IHBEPF = properties.getProperty("GetPolicyNoByClientIDIHBEPF");
            GET_POLICY_LIST_BY_CLIENT_ID = properties.getProperty("GetPolicyListByClientID");
            CHECK_IHBPPF = properties.getProperty("CheckIhbppf");
            GET_EXCLUSION_LIST_BY_RIDER_CODE_AND_POLICY_NUMBER = properties.getProperty("GetExclusionListByRiderCodeAndPolicyNumber");
            GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO = properties.getProperty("GetPolicyHolderAndMainLifeAssuredByPolicyNo");
            COUNT_OPEN_CASE = properties.getProperty("CountOpenCase");
            GET_LAST_ANNIV_DATE = properties.getProperty("GetLastAnnivDate");
            GET_TOTAL_PAYMENT = properties.getProperty("GetTotalPayment");
            GET_DEFAULT_TRESHOLD = properties.getProperty("GetDefaultTreshold");
            GET_PLAN_CODE = properties.getProperty("GetPlanCode");
            GET_ANNUAL_LIMIT = properties.getProperty("GetAnnualLimit");
            GET_DETAIL_ICU = properties.getProperty("GetDetailIcu");
            GET_POLICY_BY_BOOKINGCODE = properties.getProperty("GetPolicyByBookingCode");
            GET_HOSPITAL_ITEM_ITEM = properties.getProperty("GetHospitalItemitem");
            GET_HOSPITALIZATION_POLICY_BY_POLICY = properties.getProperty("GetHospitalizationPolicyByPolicyNumber");
            CHECK_CHDRPF_BY_POLICY = properties.getProperty("CheckChdrpfProductByPolicyNo");
            GET_LIFE_NUMBER_BY_POLICY = properties.getProperty("GetLifeNumberByPolicy");
            GET_CLIENT_BY_CLIENT_NUMBER = properties.getProperty("GetClientByClientNumber");
            GET_PRODUCT_AND_RIDER_BY_CODE = properties.getProperty("GetProductAndRiderNameByCode");
            GET_CLAIMTYPE_BY_RIDER = properties.getProperty("GetClaimTypeByRider");
            GET_CUSTOMER_PHONE_BY_CLIENTID = properties.getProperty("GetCustomerPhoneByClientId");
            GET_POLICY_NO_BY_CLIENTID = properties.getProperty("GetPolicyNoByClientId");
            // Reads the key GetPlanCodeFromIHBYPFByPolicyNoDinamic, which must appear in the file
            // with this exact spelling for the field to be set.
            GET_PLAN_CODE_FROM_IHBYPF_BY_POLICYNO = properties.getProperty("GetPlanCodeFromIHBYPFByPolicyNoDinamic");
            GET_PLANNAMEMAPPING = properties.getProperty("GetPlanNameMapping");
            GET_PLANNAMEMAPPING_BY_RIDERCODE = properties.getProperty("GetPlanNameMappingByRiderCode");
            GET_HNWI_INFORMATION = properties.getProperty("GetHnwiInformation");
            GET_HNWI_INFORMATION_EXT = properties.getProperty("GetHnwiInformationEXT");
            CHECK_FAILOVER_STATUS = properties.getProperty("CheckFailoverStatus");
            GET_PRODUCT_COMPONENT = properties.getProperty("GetProductComponent");
            GET_GENERAL_INFO = properties.getProperty("GetGeneralInfo");
            GET_AGENT_INFO = properties.getProperty("GetAgentInfo");
            GET_TPA_INFO = properties.getProperty("GetTpaInfo");
            GET_OWNER_INFO = properties.getProperty("GetOwnerInfo");
            GET_PAYOR_INFO = properties.getProperty("GetPayorInfo");
        	GET_LIFEASSURED_INFO = properties.getProperty("GetLifeAssuredInfo");
        	GET_BENEFICIARY_INFO = properties.getProperty("GetBeneficiaryInfo");
            GET_CUSTOMER_POLICY_LIST = properties.getProperty("GetCustomerPolicyList");
            GET_POLICY_CLIENT_LIST = properties.getProperty("GetPolicyClientList");
        	// These three keys start with a lowercase g, unlike their neighbours, and lookup is
        	// case-sensitive, so an entry written as GetPolicyClientDetailBN in the file would not
        	// be found.
        	GET_POLICY_CLIENT_DETAIL_NON_BN = properties.getProperty("getPolicyClientDetailNonBN");
        	GET_POLICY_CLIENT_DETAIL_BN = properties.getProperty("getPolicyClientDetailBN");
        	GET_POLICY_CLIENT_DETAIL_POLICIES = properties.getProperty("getPolicyClientDetailPolicies");
            GET_PLANNAME = properties.getProperty("GetPlanName");
            GET_PREBOOKING_BY_POLICYNO = properties.getProperty("GetPrebookingByPolicyNo");
            GET_POLICY_DESCPF = properties.getProperty("GetPolicyDescpf");
            GET_POLICY_ITEMPF = properties.getProperty("GetPolicyItempf");
            GET_POLICY_DESCPF2 = properties.getProperty("GetPolicyDescpf2");
            GET_HS_TO_PMN_CONFIG = properties.getProperty("GetHSToPMNConfig");
            GET_POLICYNO_BY_IDCARDNO = properties.getProperty("GetPolicyNoByIdCardNo");
            GET_BED_INFO_CONFIG = properties.getProperty("GetBedInfoConfig");
            GET_RERATEDATE_BY_POLICYNO = properties.getProperty("GetReRateDateByPolicyNo");
            GET_CU_API_LAYER_LATEST_TOKEN = properties.getProperty("GetCUApiLayerLatestToken");
            // Last assignment; a new field needs both a declaration above and a line here, since
            // nothing fills the fields automatically from the file.
            GET_BLACKLIST_POLICY = properties.getProperty("GetBlacklistPolicy");
        }
        catch (final IOException e) {
            // Do nothing
        }
    }

}
