/*
 * Loads named query strings from a query.properties resource on the classpath into public static
 * String fields, once, when the class is first initialized. A static initializer reads the whole
 * resource into the shared properties object and then copies each wanted key into its own field,
 * so callers read the fields directly and do no lookup themselves. A key the resource lacks leaves
 * its field null. Nothing reloads the resource; since no field is final, a field keeps the value
 * from that single read unless other code assigns it.
 */
package id.co.galnotia.pmn.casemgmt.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {
    /**
     * Holds every key read from the resource, not only the ones copied into fields below, so
     * callers can fetch other keys with getProperty. The reference is final but the contents are
     * not: a put or another load changes what later lookups return, while fields already copied
     * keep their old values.
     */
    public static final Properties properties = new Properties();

    /**
     * Each String field starts null and gets its value in the static block below, one assignment
     * per field; that block is the only place a field is tied to a key, and the key does not
     * always match the field name.
     */
    public static String GET_CLIENT_BY_POLICY_NO;
    public static String GET_CLIENT_BY_ID_CARD_NO;
    public static String GET_LA_CASHLESS_BY_CLIENT_ID;
    public static String CHECK_IHBPPF; 
    public static String COUNT_OPEN_CASE;

    public static String GET_EXCLUSION_LIST_BY_RIDER_CODE_AND_POLICY_NUMBER;

    public static String GET_TPA_BY_CODE;

    public static String GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO;

    public static String GET_LAST_ANNIV_DATE;

    public static String GET_TOTAL_PAYMENT;

    public static String GET_DEFAULT_TRESHOLD;

    public static String GET_CLIENT_BY_STATE_ID_NO;

    /**
     * FIND_CASE and FIND_CASE2 come from separate keys, FindCase and FindCase2; the same numbered
     * pairs exist for FIND_CASE_SIMPLE, FIND_CASE_BY_CASE_ID and the HNWI variants, and each
     * member of a pair must be defined in the resource on its own.
     */
    public static String FIND_CASE;
    public static String FIND_CASE2;
    public static String SUMMARY_CASE;
    public static String CHECK_ADMISSIONID_ON_DB;


    public static String GET_PLAN_CODE;

    public static String GET_TPA_PROVIDER_BY_TPA_ID_AND_HOSPITAL;

    public static String GET_CONFIG_BY_UNIT;

    public static String GET_HOSPITAL_BY_CODE;

    public static String GET_TPA_BY_ID;

    public static String CHECK_CLAIM_TYPE;
    public static String GET_ADMEDIKA_CARD_NO;
    public static String GET_ADMEDIKA_CARD_NO_NEW_QUERY;

    public static String GET_ASSOCIATED_TPA;

    public static String GET_TPA_CODE_LIFEASIA;

    public static String FIND_ICD;


    public static String GET_LATEST_LML_BY_CASEID;


    public static String GET_LATEST_CASE_STATUS_BY_CASEID;


    public static String FIND_LML_BY_CASE;



    public static String FIND_PREADMISSION;



    public static String GET_ALL_PREADMISSION;



    public static String CHECK_POLICY_AVAILABLE_ASSURED;



    public static String GET_LA_CASHLESS_WITH_ARRAY_POLICY;



    public static String GET_DETAIL_LA_BY_POLICY_ID;



    public static String GET_PMNCASE_BY_CASE_ID;



    public static String GET_CASEINFORMATION_FOR_CREATECASEBPM;



    public static String CLEAR_LML_CONTENT;



    public static String UPDATE_DOCUMENT_UPLOAD;


    public static String GET_MANUAL_UPLOAD_MED_RECORD;

    public static String FIND_CASE_SIMPLE;
    public static String FIND_CASE_SIMPLE2;
    public static String FIND_CASE_BY_CASE_ID;
    public static String FIND_CASE_BY_CASE_ID2;

    public static String FIND_CASE_SIMPLE_SUPER_ADMIN2;
    public static String FIND_CASE_SIMPLE_SUPER_ADMIN2_FILTER;

    public static String SUMMARY_CASE_SUPER_ADMIN;
    public static String SUMMARY_CASE_SUPER_ADMIN_FILTER;

    /**
     * These eight fields start with SUMMARY_CASE_SUPER_ADMIN but are read from keys starting
     * FindCaseSimpleSuperAdmin2, for example SUMMARY_CASE_SUPER_ADMIN_ORDERBY from
     * FindCaseSimpleSuperAdmin2OrderBy, so edit the resource under those keys.
     */
    public static String SUMMARY_CASE_SUPER_ADMIN_BASE;
    public static String SUMMARY_CASE_SUPER_ADMIN_FILTER_NOSTATUS;
    public static String SUMMARY_CASE_SUPER_ADMIN_FILTER_STATUS;
    public static String SUMMARY_CASE_SUPER_ADMIN_FILTER_HOSPITAL;
    public static String SUMMARY_CASE_SUPER_ADMIN_FILTER_DATE;
    public static String SUMMARY_CASE_SUPER_ADMIN_FILTER_NAME;
    public static String SUMMARY_CASE_SUPER_ADMIN_LIMIT_OFFSET;
    public static String SUMMARY_CASE_SUPER_ADMIN_ORDERBY;

    public static String GET_PRUTOPIA_BY_ID;


    //medical report
    public static String GET_PMNCASE_DATA_FOR_MR;
    public static String GET_DOCTOR_NAME;

    //HNWI
    public static String GET_HNWI_INFORMATION;
    public static String GET_HNWI_INFORMATION_EXT;
    public static String CHECK_FAILOVER_STATUS;
    public static String GET_CASE_LIST_HNWI;
    public static String GET_COUNT_ACTIVE_HNWI;
    /**
     * Declared beside GET_COUNT_ACTIVE_HNWI but assigned last in the HNWI group of the static
     * block; no assignment depends on another, so their order there has no effect.
     */
    public static String GET_COUNT_ACTIVE_HNWI_NO_FILTER;
    public static String WHERE_HNWI;
    public static String WHERE_NON_HNWI;
    public static String FIND_CASE_SIMPLE_HNWI;
    public static String FIND_CASE_SIMPLE_NON_HNWI;
    public static String FIND_CASE_SIMPLE2_HNWI;
    public static String FIND_CASE_SIMPLE2_NON_HNWI;
    //~HNWI

    //dashboard super admin rawat jalan
    public static String FIND_CASE_SIMPLE_SUPER_ADMIN_OUTPATIENT;
    //END dashboard super admin rawat jalan

    public static String GET_ADMISSION_REQ_BODY_FOR_PREBOOKINGCASE;
    public static String GET_TPA_KEY;
    public static String GET_ADMISSION;
    public static String UPDATE_CASE_ADMISSIONDATE;
    public static String GET_APIKEY_BY_TPACODE;
    public static String GET_CANCEL_REASON_INPATIENT;
    public static String GET_CANCEL_REASON_OUTPATIENT;


    public static String GET_META_ID_HNWI;
    public static String GET_META_ID_HNWI_FILTER;
    public static String GET_UNIQUE_ID_PENDING_DOCUMENT;
    public static String GET_INFORMATION_SUSPEND_DOCUMENT;
    public static String GET_STATUS_PENDING_DOCUMENT;
    public static String UPDATE_PENDING_DOCUMENT_CONTENT;
    public static String UPDATE_AMENDMENT_DOCUMENT_CONTENT;
    public static String GET_INFORMATION_CASE_FOR_AMENDMENT;
    public static String GET_DATA_DOCUMENT_LIST_PENDING;
    public static String GET_INFO_AMENDMENT;
    public static String GET_INFO_PENDING;
    public static String UPDATE_PENDING_ADDITONAL_DOCUMENT_CONTENT;

    public static String UPDATE_SUSPEND_DOCUMENT_ID;


    public static String GET_TPA_SOS;

    public static String GET_HS_TO_PMN_CONFIG;

    public static String GET_DEDUCTIBLE;


    //DEDUCTIBLE
    public static String GET_RIDER_FROM_PMN_CASE;
    //End DEDUCTIBLE

    //flash message
    public static String GET_CONTENT_FLASH_MESSAGE;
    //END flash message

    //iVBPP
    public static String GET_SERVICE_TYPE_BY_PRODUCT;
    public static String GET_RIDER_SYARIAH;
    public static String UPDATE_CASE_SERVICE_TYPE;
    public static String UPDATE_UNSET_DOCUMENT;
    public static String UPDATE_PREBOOKING_FLAG;
    //end iVBPP
    
    //Ini untuk load config ke atas
    static {
        // The class loader looks up a resource named exactly query.properties at the classpath
        // root, and try-with-resources closes the stream after all assignments, even when load
        // throws. If no such resource exists the stream is null and load throws
        // NullPointerException; only IOException is caught, so class initialization then fails
        // with ExceptionInInitializerError and later uses of QueryConstant throw
        // NoClassDefFoundError.
        try (InputStream in = QueryConstant.class.getClassLoader().getResourceAsStream(
                "query.properties")) {
            properties.load(in);

            // getProperty returns null for an absent key and nothing checks the result, so a
            // misspelled or removed key shows up only later, as a null field wherever it is used.
            GET_CLIENT_BY_POLICY_NO = properties.getProperty("GetClientIDByPolicyNo");
            GET_CLIENT_BY_ID_CARD_NO = properties.getProperty("GetClientIDByIdCardNo");
            GET_LA_CASHLESS_BY_CLIENT_ID = properties.getProperty("GetLACashlessByClientId");
            CHECK_IHBPPF = properties.getProperty("CheckIhbppf");
            COUNT_OPEN_CASE = properties.getProperty("CountOpenCase");

            GET_EXCLUSION_LIST_BY_RIDER_CODE_AND_POLICY_NUMBER = properties.getProperty("GetExclusionListByRiderCodeAndPolicyNumber");

            GET_TPA_BY_CODE = properties.getProperty("GetTPAByCode");

            GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO = properties.getProperty("GetPolicyHolderAndMainLifeAssuredByPolicyNo");

            GET_LAST_ANNIV_DATE = properties.getProperty("GetLastAnnivDate");

            GET_TOTAL_PAYMENT = properties.getProperty("GetTotalPayment");

            GET_DEFAULT_TRESHOLD = properties.getProperty("GetDefaultTreshold");

            GET_CLIENT_BY_STATE_ID_NO = properties.getProperty("GetClientByIdStateNo");

            FIND_CASE = properties.getProperty("FindCase");
            FIND_CASE2 = properties.getProperty("FindCase2");
            SUMMARY_CASE = properties.getProperty("SummaryCase");
            CHECK_ADMISSIONID_ON_DB = properties.getProperty("CheckAdmissionIdOnDb");

            GET_PLAN_CODE = properties.getProperty("GetPlanCode");

            GET_TPA_PROVIDER_BY_TPA_ID_AND_HOSPITAL = properties.getProperty("GetTpaProviderByTpaIdAndHospital");

            GET_CONFIG_BY_UNIT = properties.getProperty("GetConfigByUnit");

            GET_HOSPITAL_BY_CODE = properties.getProperty("GetHospitalByCode");

            GET_TPA_BY_ID = properties.getProperty("GetTpaById");

            CHECK_CLAIM_TYPE = properties.getProperty("CheckClaimType");
            GET_ADMEDIKA_CARD_NO = properties.getProperty("GetAdmedikaCardNo");
            GET_ADMEDIKA_CARD_NO_NEW_QUERY = properties.getProperty("GetAdmedikaCardNoNewQuery");
            GET_ASSOCIATED_TPA = properties.getProperty("GetAssociatedTPA");
            // GET_TPA_CODE_LIFEASIA is filled from key GetTPACodePruCare, not from a key that
            // matches its name.
            GET_TPA_CODE_LIFEASIA = properties.getProperty("GetTPACodePruCare");

            // Keys are case-sensitive and this one starts with a lowercase letter, unlike the
            // others; an entry named FindIcd in the resource would leave FIND_ICD null.
            FIND_ICD = properties.getProperty("findIcd");


            GET_LATEST_LML_BY_CASEID= properties.getProperty("GetLatestLmlByCase");


            GET_LATEST_CASE_STATUS_BY_CASEID= properties.getProperty("GetLatestCaseStatusByCase");


            FIND_LML_BY_CASE= properties.getProperty("FindLmlByCase");



            FIND_PREADMISSION= properties.getProperty("FindPreAdmission");



            GET_ALL_PREADMISSION= properties.getProperty("GetAllPreAdmission");



            CHECK_POLICY_AVAILABLE_ASSURED= properties.getProperty("CheckPolicyAvailableAssured");



            GET_LA_CASHLESS_WITH_ARRAY_POLICY= properties.getProperty("GetLAForCashlessWithArrayPolicy");
            // The key here is spelled GetDetailLAForCashlessByPolisId, with Polis, and the
            // resource must use that exact spelling.
            GET_DETAIL_LA_BY_POLICY_ID= properties.getProperty("GetDetailLAForCashlessByPolisId");



            GET_PMNCASE_BY_CASE_ID= properties.getProperty("GetPmnCaseByCaseId");


            GET_CASEINFORMATION_FOR_CREATECASEBPM= properties.getProperty("GetCaseInformationForCaseCreateBpm");



            CLEAR_LML_CONTENT= properties.getProperty("ClearLmlContent");



            UPDATE_DOCUMENT_UPLOAD= properties.getProperty("UpdateDocumentUpload");

            // GET_MANUAL_UPLOAD_MED_RECORD is read from key GetManualUploadUniqueId.
            GET_MANUAL_UPLOAD_MED_RECORD = properties.getProperty("GetManualUploadUniqueId");

            FIND_CASE_SIMPLE = properties.getProperty("FindCaseSimple");
            FIND_CASE_SIMPLE2 = properties.getProperty("FindCaseSimple2");
            FIND_CASE_BY_CASE_ID = properties.getProperty("FindCaseByCaseIdSimple");
            FIND_CASE_BY_CASE_ID2 = properties.getProperty("FindCaseByCaseIdSimple2");

            FIND_CASE_SIMPLE_SUPER_ADMIN2 = properties.getProperty("FindCaseSimpleSuperAdmin2");
            FIND_CASE_SIMPLE_SUPER_ADMIN2_FILTER = properties.getProperty("FindCaseSimpleSuperAdmin2Filter");
            SUMMARY_CASE_SUPER_ADMIN = properties.getProperty("SummaryCaseSuperAdmin");
            // These two are read from SummaryCaseSuperAdmin keys, unlike the group that follows,
            // whose SUMMARY_CASE_SUPER_ADMIN fields read FindCaseSimpleSuperAdmin2 keys.
            SUMMARY_CASE_SUPER_ADMIN_FILTER = properties.getProperty("SummaryCaseSuperAdminFilter");

            SUMMARY_CASE_SUPER_ADMIN_BASE = properties.getProperty("FindCaseSimpleSuperAdmin2Base");
            SUMMARY_CASE_SUPER_ADMIN_FILTER_STATUS = properties.getProperty("FindCaseSimpleSuperAdmin2FilterStatus");
            SUMMARY_CASE_SUPER_ADMIN_FILTER_NOSTATUS = properties.getProperty("FindCaseSimpleSuperAdmin2FilterNoStatus");
            SUMMARY_CASE_SUPER_ADMIN_FILTER_HOSPITAL = properties.getProperty("FindCaseSimpleSuperAdmin2FilterHospital");
            SUMMARY_CASE_SUPER_ADMIN_FILTER_DATE = properties.getProperty("FindCaseSimpleSuperAdmin2FilterDate");
            SUMMARY_CASE_SUPER_ADMIN_FILTER_NAME = properties.getProperty("FindCaseSimpleSuperAdmin2FilterName");
            SUMMARY_CASE_SUPER_ADMIN_LIMIT_OFFSET = properties.getProperty("FindCaseSimpleSuperAdmin2LimitOffset");
            SUMMARY_CASE_SUPER_ADMIN_ORDERBY = properties.getProperty("FindCaseSimpleSuperAdmin2OrderBy");
            GET_PRUTOPIA_BY_ID= properties.getProperty("GetPrutopiaById");
            //medical report
            GET_PMNCASE_DATA_FOR_MR= properties.getProperty("GetPmnCaseDataForMR");
            //doctor name
            GET_DOCTOR_NAME= properties.getProperty("GetDoctorName");

            //HNWI
            GET_HNWI_INFORMATION= properties.getProperty("GetHnwiInformation");
            GET_HNWI_INFORMATION_EXT= properties.getProperty("GetHnwiInformationEXT");
            CHECK_FAILOVER_STATUS= properties.getProperty("CheckFailoverStatus");
            GET_CASE_LIST_HNWI= properties.getProperty("GetCaseListHNWI");
            GET_COUNT_ACTIVE_HNWI= properties.getProperty("GetCountActiveHNWI");
            WHERE_HNWI= properties.getProperty("WhereHnwi");
            WHERE_NON_HNWI= properties.getProperty("WhereNonHnwi");
            FIND_CASE_SIMPLE_HNWI= properties.getProperty("FindCaseSimpleHnwi");
            FIND_CASE_SIMPLE_NON_HNWI= properties.getProperty("FindCaseSimpleNonHnwi");
            FIND_CASE_SIMPLE2_HNWI= properties.getProperty("FindCaseSimple2Hnwi");
            FIND_CASE_SIMPLE2_NON_HNWI= properties.getProperty("FindCaseSimple2NonHnwi");
            GET_COUNT_ACTIVE_HNWI_NO_FILTER= properties.getProperty("GetCountActiveHNWINoFilter");
            //~HNWI

            //dashboard super admin rawat jalan
            FIND_CASE_SIMPLE_SUPER_ADMIN_OUTPATIENT= properties.getProperty("FindCaseSimpleSuperAdminOutpatient");
            //END dashboard super admin rawat jalan

           GET_ADMISSION_REQ_BODY_FOR_PREBOOKINGCASE= properties.getProperty("GetAdmReqBodyForPrebookingCase");
            GET_TPA_KEY= properties.getProperty("GetKeyTPA");
            GET_ADMISSION= properties.getProperty("GetAdmission");
            GET_APIKEY_BY_TPACODE= properties.getProperty("GetApiKeyByTpaCode");
            GET_CANCEL_REASON_INPATIENT= properties.getProperty("GetCancelReasonInpatient");
            GET_CANCEL_REASON_OUTPATIENT= properties.getProperty("GetCancelReasonOutpatient");
            GET_META_ID_HNWI= properties.getProperty("GetAllMetaIdHNWI");
            GET_META_ID_HNWI_FILTER= properties.getProperty("GetAllMetaIdHNWIFilter");
            UPDATE_CASE_ADMISSIONDATE= properties.getProperty("UpdateCaseAdmissionDate");

            GET_UNIQUE_ID_PENDING_DOCUMENT= properties.getProperty("GetPendingDocumentUniqueId");
            GET_INFORMATION_SUSPEND_DOCUMENT= properties.getProperty("GetSuspendDocumentData");
            GET_STATUS_PENDING_DOCUMENT= properties.getProperty("GetStatusPendingDocument");
            UPDATE_PENDING_DOCUMENT_CONTENT= properties.getProperty("UpdatePendingDocumentSubmit");
            UPDATE_AMENDMENT_DOCUMENT_CONTENT= properties.getProperty("UpdateAmendmentDocumentSubmit");
            GET_INFORMATION_CASE_FOR_AMENDMENT= properties.getProperty("GetAdmissionAndPriorAmendment");
            // The key is spelled GetDocumetnListPending; an entry spelled any other way leaves
            // GET_DATA_DOCUMENT_LIST_PENDING null.
            GET_DATA_DOCUMENT_LIST_PENDING= properties.getProperty("GetDocumetnListPending");
            GET_INFO_AMENDMENT= properties.getProperty("GetInfoAmendment");
            GET_INFO_PENDING= properties.getProperty("GetInfoPending");
            // The field is spelled ADDITONAL while the key is spelled
            // UpdatePendingAdditionalDocumentSubmit; only the key spelling has to match the
            // resource.
            UPDATE_PENDING_ADDITONAL_DOCUMENT_CONTENT = properties.getProperty("UpdatePendingAdditionalDocumentSubmit");

            UPDATE_SUSPEND_DOCUMENT_ID = properties.getProperty("UpdateSuspendDocumentId"); 

            GET_TPA_SOS = properties.getProperty("GetTpaSOS"); 

            GET_HS_TO_PMN_CONFIG = properties.getProperty("GetHSToPMNConfig"); 

            GET_DEDUCTIBLE = properties.getProperty("GetDeductible"); 

           //DEDUCTIBLE
            GET_RIDER_FROM_PMN_CASE = properties.getProperty("GetRiderFromPmnCase");
            //End DEDUCTIBLE

            //flash message
           GET_CONTENT_FLASH_MESSAGE = properties.getProperty("GetDataFlashMessageByCaseID");
           //END flash message

           //ivbpp
           GET_SERVICE_TYPE_BY_PRODUCT = properties.getProperty("GetServiceTypeByProduct");
           GET_RIDER_SYARIAH = properties.getProperty("GetRiderSyariah");
           UPDATE_CASE_SERVICE_TYPE = properties.getProperty("UpdateCaseServiceType");
           UPDATE_UNSET_DOCUMENT = properties.getProperty("UpdateUnsetDocument");
           // Last assignment: a key added to the resource needs both a field above and a line in
           // this block to be read through a field; otherwise it can be reached only through
           // properties.
           UPDATE_PREBOOKING_FLAG = properties.getProperty("UpdatePrebookingFlag");
           //end ivbpp

        } catch (IOException ex) {
            // An IOException from load or close is only printed and initialization still
            // completes. If load failed, no field was assigned and all stay null, while properties
            // may keep whatever entries were parsed before the error; if close failed, every field
            // was already set.
            ex.printStackTrace();
        }
    }
}
