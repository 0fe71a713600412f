/*
 * Loads the query.properties resource from the classpath once, when this class is first
 * initialized. It then copies selected entries into public static String fields, so other code can
 * refer to each query text by a constant name. The shared Properties object also stays public and
 * holds every loaded key, including any not copied into a field. Each field takes whatever
 * getProperty returns for its key, so a key missing from the file leaves that field null.
 */
package id.co.galnotia.pmn.admission.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {

    /**
     * Filled by the static block below and left public, so callers can also look up keys that have
     * no matching constant; Properties lookups use the exact, case-sensitive key text.
     */
    public static final Properties properties = new Properties();

    static {
        // The name is resolved through the class loader, so it is taken from the classpath root
        // and not relative to this package. The try-with-resources closes the stream whether
        // loading succeeds or not.
        try(InputStream inputStream = QueryConstant.class.getClassLoader().getResourceAsStream("query.properties")) {
            // Must run before the getProperty calls below; if it throws an IOException, the empty
            // catch swallows it and none of the assignments run, so every constant stays null.
            properties.load(inputStream);
            // Each assignment copies the value of one key, and key text and field name differ in
            // places. For example, GET_CLIENT_BY_ID_CARD_NO reads GetClientIDByIdCardNo and
            // GET_SESSION_INFORMATION reads GetSessionIdPmnUser, so rename both sides together.
            CHECK_CLAIM_TYPE = properties.getProperty("CheckClaimType");
            CHECK_IHBPPF = properties.getProperty("CheckIhbppf");
            COUNT_OPEN_CASE = properties.getProperty("CountOpenCase");
            FIND_PREADMISSION = properties.getProperty("FindPreAdmission");
            GET_ADMEDIKA_CARD_NO = properties.getProperty("GetAdmedikaCardNo");
            GET_ADMEDIKA_CARD_NO_NEW_QUERY = properties.getProperty("GetAdmedikaCardNoNewQuery");
            GET_ALL_PREADMISSION = properties.getProperty("GetAllPreAdmission");
            GET_CLIENT_BY_ID_CARD_NO = properties.getProperty("GetClientIDByIdCardNo");
            GET_CLIENT_BY_POLICY_NO = properties.getProperty("GetClientIDByPolicyNo");
            GET_CONFIG_BY_UNIT = properties.getProperty("GetConfigByUnit");
            GET_DEFAULT_TRESHOLD = properties.getProperty("GetDefaultTreshold");
            GET_DETAIL_LA_BY_POLICY_ID = properties.getProperty("GetDetailLAForCashlessByPolisId");
            GET_EXCLUSION_LIST_BY_RIDER_CODE_AND_POLICY_NUMBER = properties.getProperty("GetExclusionListByRiderCodeAndPolicyNumber");
            GET_HOSPITAL_BY_CODE = properties.getProperty("GetHospitalByCode");
            GET_HOSPITAL_BY_CODE_PRE = properties.getProperty("GetHospitalByCodePre");
            GET_LA_CASHLESS_BY_CLIENT_ID = properties.getProperty("GetLACashlessByClientId");
            GET_LA_CASHLESS_WITH_ARRAY_POLICY = properties.getProperty("GetLAForCashlessWithArrayPolicy");
            GET_LAST_ANNIV_DATE = properties.getProperty("GetLastAnnivDate");
            GET_PLAN_CODE = properties.getProperty("GetPlanCode");
            GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO  = properties.getProperty("GetPolicyHolderAndMainLifeAssuredByPolicyNo");
            GET_TOTAL_PAYMENT = properties.getProperty("GetTotalPayment");
            GET_TPA_BY_CODE = properties.getProperty("GetTPAByCode");
            GET_TPA_BY_CODE_PRE = properties.getProperty("GetTPAByCodePre");
            GET_TPA_BY_ID = properties.getProperty("GetTpaById");
            GET_TPA_PROVIDER_BY_TPA_ID_AND_HOSPITAL = properties.getProperty("GetTpaProviderByTpaIdAndHospital");
            GET_TPA_BY_HOSPITALID_AND_CLAIMTYPE=properties.getProperty("GetTpaByHospitalIdAndClaimType");
            GET_OMNI_STATUS=properties.getProperty("GetOmniStatus");
            GET_PREADMISSION=properties.getProperty("GetPreAdmission");
            GET_TPA_METAID=properties.getProperty("GetTpaMetaId");
            GET_SESSION_INFORMATION=properties.getProperty("GetSessionIdPmnUser");
        } catch (IOException ignored) {
        }
    }

    /**
     * These declarations come after the static block but have no initializer, so the values the
     * block assigned are kept. Adding one such as = null would run after the block, in textual
     * order, and wipe out the loaded query.
     */
    public static String COUNT_OPEN_CASE;
    public static String GET_HOSPITAL_BY_CODE;
    public static String GET_HOSPITAL_BY_CODE_PRE;
    public static String GET_TPA_BY_ID;
    public static String CHECK_CLAIM_TYPE;
    public static String GET_TPA_BY_CODE;
    public static String GET_TPA_BY_CODE_PRE;
    public static String GET_TPA_PROVIDER_BY_TPA_ID_AND_HOSPITAL;
    public static String GET_PLAN_CODE;
    public static String GET_CONFIG_BY_UNIT;
    public static String GET_ADMEDIKA_CARD_NO;
    public static String GET_ADMEDIKA_CARD_NO_NEW_QUERY;
    public static String FIND_PREADMISSION;
    public static String GET_ALL_PREADMISSION;
    public static String GET_CLIENT_BY_POLICY_NO;
    public static String GET_CLIENT_BY_ID_CARD_NO;
    public static String GET_LA_CASHLESS_BY_CLIENT_ID;
    public static String CHECK_IHBPPF;
    public static String GET_EXCLUSION_LIST_BY_RIDER_CODE_AND_POLICY_NUMBER;
    public static String GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO;
    public static String GET_DETAIL_LA_BY_POLICY_ID;
    public static String GET_LA_CASHLESS_WITH_ARRAY_POLICY;
    public static String GET_LAST_ANNIV_DATE;
    public static String GET_TOTAL_PAYMENT;
    public static String GET_DEFAULT_TRESHOLD;
    public static String GET_TPA_BY_HOSPITALID_AND_CLAIMTYPE;
    public static String GET_OMNI_STATUS;
    public static String GET_PREADMISSION;
    public static String GET_TPA_METAID;
    public static String GET_SESSION_INFORMATION;

}
