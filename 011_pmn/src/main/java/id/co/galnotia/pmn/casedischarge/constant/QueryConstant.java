/*
 * Loads named query strings from the classpath resource query.properties into public static fields
 * once, when the class is first initialized. The static block reads the whole resource into the
 * shared properties table first and then copies each key's value into its field. Callers read the
 * fields directly. Nothing refreshes them afterwards, so edits to the resource need a restart, and
 * later changes to the table do not reach fields that were already copied from it.
 */
package id.co.galnotia.pmn.casedischarge.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {

    /**
     * Holds every entry loaded from the resource. Only the reference is final, so any caller can
     * still change or add entries, and doing so has no effect on the fields below.
     */
    public static final Properties properties = new Properties();

    /**
     * These fields are non-final because the static block assigns them inside a try with a catch
     * path, where a final field would not be definitely assigned. Each field stays null until
     * initialization, and also if its key is absent, because getProperty returns null for a
     * missing key. Any code can reassign them at runtime.
     */
    public static String FIND_CASE_DISCHARGE;
    public static String FIND_CASE_DISCHARGE2;
    public static String FIND_CASE_DISCHARGE_SIMPLE;
    public static String FIND_CASE_DISCHARGE_SIMPLE2;
    public static String FIND_CASE_BY_CASE_ID;
    public static String FIND_CASE_BY_CASE_ID2;
    public static String GET_PRIORAPPROVALNO_AND_ADMISSIONID;
    public static String CLEAR_FINAL_MEDICAL_RECORD;
    public static String GET_CASE_FOR_RMA;
    public static String FIND_CASE_DISCHARGE_SUPER_ADMIN_SIMPLE2;
    public static String FIND_CASE_DISCHARGE_SUPER_ADMIN_SIMPLE2_FILTER;
    public static String FIND_CASE_DISCHARGE_SUPER_ADMIN_BASE;
    public static String FIND_CASE_DISCHARGE_SUPER_ADMIN_LIMIT_OFFSET;
    public static String FIND_CASE_DISCHARGE_SUPER_ADMIN_ORDERBY;
    public static String FIND_CASE_DISCHARGE_SUPER_ADMIN_OUTPATIENT_ORDERBY;
    public static String FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_NAME;
    public static String FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_HOSPITAL;
    public static String FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_STATUS;
    public static String FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_DATE;
    public static String SUMMARY_CASE;
    public static String SUMMARY_CASE_SUPER_ADMIN;
    public static String SUMMARY_CASE_SUPER_ADMIN_FILTER;
    public static String UPDATE_CASE_DISCHARGE_PENDING;
    public static String GET_TPA_KEY;
    public static String GET_ADMISSION;
    public static String SELECT_RANDOM;
    public static String GET_ADMISSIONID_BY_CASEID;
    public static String GET_CASE_ID_BY_ADMISSIONID;
    public static String GET_APIKEY_BY_TPACODE;
    public static String GET_CONTENT_FLASH_MESSAGE;
    public static String FIND_CASE_DISCHARGE_SIMPLE2_HNWI;
    public static String GET_COUNT_ACTIVE_HNWI;
    public static String FIND_CASE_DISCHARGE_SIMPLE_HNWI;
    public static String WHERE_HNWI;
    public static String WHERE_NON_HNWI;
    public static String FIND_CASE_DISCHARGE_INPATIENT;
    public static String FIND_CASE_DISCHARGE_OUTPATIENT;
    public static String GET_COUNT_ACTIVE_HNWI_NO_FILTER;
    public static String ORDER_BY_ADMISSION_DATE_OUTPATIENT;
    public static String ORDER_BY_DISCHARGE_DATE_INPATIENT;
    public static String FIND_LACODE_BY_HOSPITAL;
    public static String GET_META_ID_ALL_HNWI;
    public static String GET_META_ID_ALL_HNWI_FILTER;
    public static String GET_COUNT_ACTIVE_HNWI_NO_FILTER_OUTPATIENT;
    public static String GET_COUNT_ACTIVE_HNWI_OUTPATIENT;
    public static String GET_META_ID_ALL_HNWI_OUTPATIENT;
    public static String GET_META_ID_ALL_HNWI_FILTER_OUTPATIENT;
    public static String GET_CANCEL_REASON_LIST;

    static {
        // The resource is resolved from the classpath root through this class's loader, and
        // try-with-resources closes the stream afterwards. If the resource is missing, the stream
        // is null and load throws NullPointerException. The IOException handler does not catch
        // that, so the first use of the class fails with ExceptionInInitializerError and later
        // uses fail with NoClassDefFoundError. An IOException during reading is caught and
        // dropped, which leaves every field null.
        try (InputStream queryReader = QueryConstant.class.getClassLoader().getResourceAsStream("query.properties")) {
            // Must complete before the getProperty calls below, since every field is copied from
            // this table. Keys and values are parsed as ISO 8859-1 key=value lines.
            properties.load(queryReader);

            // Keys are case-sensitive and do not always match the field names. For example,
            // FIND_CASE_BY_CASE_ID reads FindCaseByCaseIdSimple and CLEAR_FINAL_MEDICAL_RECORD
            // reads ClearFinalMedicalContent. A key renamed in the resource gives null here
            // instead of an error.
            FIND_CASE_DISCHARGE = properties.getProperty("FindCaseDischarge");
            FIND_CASE_DISCHARGE2 = properties.getProperty("FindCaseDischarge2");
            FIND_CASE_DISCHARGE_SIMPLE = properties.getProperty("FindCaseDischargeSimple");
            FIND_CASE_DISCHARGE_SIMPLE2 = properties.getProperty("FindCaseDischargeSimple2");
            FIND_CASE_BY_CASE_ID = properties.getProperty("FindCaseByCaseIdSimple");
            FIND_CASE_BY_CASE_ID2 = properties.getProperty("FindCaseByCaseIdSimple2");
            GET_PRIORAPPROVALNO_AND_ADMISSIONID = properties.getProperty("GetPriorApprovalNoAndAdmissionId");
            CLEAR_FINAL_MEDICAL_RECORD = properties.getProperty("ClearFinalMedicalContent");
            GET_CASE_FOR_RMA = properties.getProperty("GetPmnCaseForRMA");
            FIND_CASE_DISCHARGE_SUPER_ADMIN_SIMPLE2 = properties.getProperty("FindCaseDischargeSuperAdminSimple2");
            FIND_CASE_DISCHARGE_SUPER_ADMIN_SIMPLE2_FILTER = properties.getProperty("FindCaseDischargeSuperAdminSimple2Filter");
            UPDATE_CASE_DISCHARGE_PENDING = properties.getProperty("UpdateDischargePending");
            GET_TPA_KEY = properties.getProperty("GetKeyTPA");
            GET_ADMISSION = properties.getProperty("GetAdmission");
            SELECT_RANDOM = properties.getProperty("SelectRandom");
            // The keys in this run start with a lower-case letter, unlike most of the others, and
            // must be spelled exactly that way in the resource.
            FIND_CASE_DISCHARGE_SUPER_ADMIN_BASE = properties.getProperty("findCaseDischargeSuperAdminBase");
            FIND_CASE_DISCHARGE_SUPER_ADMIN_LIMIT_OFFSET = properties.getProperty("findCaseDischargeSuperAdminLimitOffset");
            FIND_CASE_DISCHARGE_SUPER_ADMIN_ORDERBY = properties.getProperty("findCaseDischargeSuperAdminOrderBy");
            FIND_CASE_DISCHARGE_SUPER_ADMIN_OUTPATIENT_ORDERBY = properties.getProperty("findCaseDischargeSuperAdminOutpatientOrderBy");
            FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_NAME = properties.getProperty("findCaseDischargeSuperAdminFilterName");
            FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_HOSPITAL = properties.getProperty("findCaseDischargeSuperAdminFilterHospital");
            FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_STATUS = properties.getProperty("findCaseDischargeSuperAdminFilterStatus");
            FIND_CASE_DISCHARGE_SUPER_ADMIN_FILTER_DATE = properties.getProperty("findCaseDischargeSuperAdminFilterDate");
            FIND_CASE_DISCHARGE_INPATIENT = properties.getProperty("findCaseDischargeInpatient");
            FIND_CASE_DISCHARGE_OUTPATIENT = properties.getProperty("findCaseDischargeOutpatient");
            SUMMARY_CASE = properties.getProperty("SummaryCase");
            SUMMARY_CASE_SUPER_ADMIN = properties.getProperty("SummaryCaseSuperAdmin");
            SUMMARY_CASE_SUPER_ADMIN_FILTER = properties.getProperty("SummaryCaseSuperAdminFilter");
            GET_CASE_ID_BY_ADMISSIONID = properties.getProperty("getCaseIdByAdmissionId");
            GET_APIKEY_BY_TPACODE = properties.getProperty("GetApiKeyByTpaCode");
            GET_CONTENT_FLASH_MESSAGE = properties.getProperty("GetDataFlashMessageByCaseID");
            FIND_CASE_DISCHARGE_SIMPLE2_HNWI = properties.getProperty("FindCaseDischargeSimple2HNWI");
            GET_COUNT_ACTIVE_HNWI = properties.getProperty("GetCountActiveHNWI");
            GET_COUNT_ACTIVE_HNWI_OUTPATIENT = properties.getProperty("GetCountActiveHNWIOutpatient");
            FIND_CASE_DISCHARGE_SIMPLE_HNWI = properties.getProperty("FindCaseDischargeSimpleHNWI");
            WHERE_HNWI = properties.getProperty("WhereHnwi");
            WHERE_NON_HNWI = properties.getProperty("WhereNonHnwi");
            // The inpatient key is stored in a field with no Inpatient suffix. The outpatient key
            // on the next line goes to a field that does keep its Outpatient suffix.
            GET_COUNT_ACTIVE_HNWI_NO_FILTER = properties.getProperty("GetCountActiveHNWINoFilterInpatient");
            GET_COUNT_ACTIVE_HNWI_NO_FILTER_OUTPATIENT = properties.getProperty("GetCountActiveHNWINoFilterOutpatient");
            GET_ADMISSIONID_BY_CASEID = properties.getProperty("GetAdmissionIdByCaseId");
            ORDER_BY_ADMISSION_DATE_OUTPATIENT = properties.getProperty("OrderByAdmissionDateOutpatient");
            ORDER_BY_DISCHARGE_DATE_INPATIENT = properties.getProperty("OrderByDischargeDateInpatient");
            FIND_LACODE_BY_HOSPITAL = properties.getProperty("FindLaCodeByHospital");
            GET_META_ID_ALL_HNWI = properties.getProperty("GetMetaIdHNWI");
            GET_META_ID_ALL_HNWI_FILTER = properties.getProperty("GetMetaIdHNWIFilter");
            GET_META_ID_ALL_HNWI_OUTPATIENT = properties.getProperty("GetMetaIdHNWIOutpatient");
            GET_META_ID_ALL_HNWI_FILTER_OUTPATIENT = properties.getProperty("GetMetaIdHNWIFilterOutpatient");
            GET_CANCEL_REASON_LIST = properties.getProperty("GetCancelReasonList");

        } catch (IOException e) {

        }
    }
}
