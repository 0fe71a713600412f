/*
 * Loads query texts from the classpath resource query.properties once, when the class is first
 * initialized, and exposes each text as a public static String looked up by key. The shared
 * Properties object is filled by the static block before any field below is read, because Java
 * runs static initializers in the order they appear. A key missing from the file gives null for
 * its field. An IOException while reading is swallowed, so callers get nulls rather than an error.
 * Fields are read only once, so later changes to the file are not picked up.
 */
package id.co.galnotia.pmn.casemonitoring.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {

    /**
     * This must stay above the static block because it has to exist before load() is called. The
     * String fields further down must come after the block, or they would read an empty Properties
     * and all be null.
     */
    public static final Properties properties = new Properties();

    static {
        // The resource is resolved through this class's class loader, so the file must sit at the
        // root of the classpath. Try-with-resources closes the stream once loading ends.
        try (InputStream is = QueryConstant.class.getClassLoader().getResourceAsStream("query.properties")) {
            properties.load(is);
        } catch (IOException e) {
            // unreadable query file leaves all queries null
        }
    }

    /**
     * Each key string differs from its field name, and Properties keys are case-sensitive, so the
     * key written here, not the field name, must match the entry in the file exactly.
     */
    public static String GET_BILLING_INFO_ID                        = properties.getProperty("GetBillingInfoID");
    public static String GET_BILLING_LIST_BY_CASEID                 = properties.getProperty("GetBillingListByCaseId");
    /**
     * The ADD_FILTER variants are separate properties from their base queries, so editing a base
     * text does not change the filtered variant.
     */
    public static String GET_BILLING_LIST_BY_CASEID_ADD_FILTER_BY_DATE  = properties.getProperty("GetBillingListByCaseIdAddFilterByDate");
    /**
     * Case monitoring lookups come in three sort orders (descending date, ascending amount,
     * descending amount). The same three are repeated as a "2" set, a case-status-filtered set
     * and, further down, HNWI versions of each. A change shared by these variants has to be made
     * in every entry.
     */
    public static String GET_CASE_MONITORING_DESC_DATE              = properties.getProperty("GetCaseMonitoringSimpleDescDate");
    public static String GET_CASE_MONITORING_ASC_AMOUNT             = properties.getProperty("GetCaseMonitoringSimpleAscAmount");
    public static String GET_CASE_MONITORING_DESC_AMOUNT            = properties.getProperty("GetCaseMonitoringSimpleDescAmount");
    public static String GET_CASE_MONITORING_DESC_DATE_2            = properties.getProperty("GetCaseMonitoringSimpleDescDate2");
    public static String GET_CASE_MONITORING_ASC_AMOUNT_2           = properties.getProperty("GetCaseMonitoringSimpleAscAmount2");
    public static String GET_CASE_MONITORING_DESC_AMOUNT_2          = properties.getProperty("GetCaseMonitoringSimpleDescAmount2");
    public static String GET_CASE_MONITORING_DESC_DATE_FILTER_BY_CASESTATUS     = properties.getProperty("GetCaseMonitoringSimpleDescDateFilterByCaseStatus");
    public static String GET_CASE_MONITORING_ASC_AMOUNT_FILTER_BY_CASESTATUS    = properties.getProperty("GetCaseMonitoringSimpleAscAmountFilterByCaseStatus");
    public static String GET_CASE_MONITORING_DESC_AMOUNT_FILTER_BY_CASESTATUS   = properties.getProperty("GetCaseMonitoringSimpleDescAmountFilterByCaseStatus");
    public static String GET_CASE_MONITORING_BY_ID                  = properties.getProperty("GetCaseMonitoringById");
    public static String GET_SUMMARY_HOSPITAL_COST_DETAIL_LIST      = properties.getProperty("GetSummaryHospitalCostDetail");
    public static String GET_SUMMARY_HOSPITAL_COST_DETAIL_LIST_ADD_FILTER_BY_NAME   = properties.getProperty("GetSummaryHospitalCostDetailAddFilterByName");
    public static String GET_SUMMARY_HOSPITAL_COST_DETAIL_LIST_ADD_FILTER_BY_DATE   = properties.getProperty("GetSummaryHospitalCostDetailAddFilterByDate");
    public static String GET_BILLING_LIST_HEADER                    = properties.getProperty("GetBillingListHeader");
    public static String GET_SUMMARY_HOSPITAL_COST                  = properties.getProperty("GetSummaryHospitalCost");
    public static String GET_SUMMARY_HOSPITAL_PATIENT_NAME          = properties.getProperty("GetSummaryHospitalPatientName");
    public static String GET_SUMMARY_BILLING                        = properties.getProperty("GetSummaryBilling");
    public static String GET_SUMMARY_PATIENT                        = properties.getProperty("GetSummaryPatient");
    public static String GET_CASE_HISTORY                           = properties.getProperty("GetCaseHistory");
    public static String GET_INTERIM_BILL_HISTORY                   = properties.getProperty("GetInterimBillHistory");
    public static String GET_INTERIM_BILL_ID                        = properties.getProperty("GetInterimBillID");
    public static String GET_LATEST_INTERIM_BILL                    = properties.getProperty("GetLatestInterimBill");
    public static String UPDATE_INTERIM_BILL_FLAG                   = properties.getProperty("UpdateInterimBillFlag");
    public static String GET_INTERIM_BILL_FLAG                      = properties.getProperty("GetInterimBillFlag");
    public static String UPDATE_INTERIMBILL_HISTORY                 = properties.getProperty("UpdateInterimBillHistory");
    public static String GET_INITIAL_DISCHARGE_DATE                 = properties.getProperty("GetInitialDischargeDate");
    public static String GET_LIFE_ASSURED_AND_PROVIDER              = properties.getProperty("GetLifeAssuredAndProvider");
    public static String GET_PROCEDURE_NAME                         = properties.getProperty("GetProcedureName");
    public static String UPDATE_TOPUP_LOG                           = properties.getProperty("UpdateTopupLog");
    /**
     * This key, the next three, and the count and meta id keys below use upper-case "HNWI", while
     * the "2" and case-status keys in between use "Hnwi". Because lookup is case-sensitive, each
     * key must be copied exactly as written.
     */
    public static String GET_CASE_MONITORING_DESC_DATE_HNWI         = properties.getProperty("GetCaseMonitoringSimpleDescDateHNWI");
    public static String GET_COUNT_ACTIVE_HNWI                      = properties.getProperty("GetCountActiveHNWI");
    public static String GET_CASE_MONITORING_ASC_AMOUNT_HNWI        = properties.getProperty("GetCaseMonitoringSimpleAscAmountHNWI");
    public static String GET_CASE_MONITORING_DESC_AMOUNT_HNWI       = properties.getProperty("GetCaseMonitoringSimpleDescAmountHNWI");
    public static String GET_CASE_MONITORING_DESC_DATE_2_HNWI       = properties.getProperty("GetCaseMonitoringSimpleDescDate2Hnwi");
    public static String GET_CASE_MONITORING_ASC_AMOUNT_2_HNWI      = properties.getProperty("GetCaseMonitoringSimpleAscAmount2Hnwi");
    public static String GET_CASE_MONITORING_DESC_AMOUNT_2_HNWI     = properties.getProperty("GetCaseMonitoringSimpleDescAmount2Hnwi");
    public static String GET_CASE_MONITORING_DESC_DATE_FILTER_BY_CASESTATUS_HNWI        = properties.getProperty("GetCaseMonitoringSimpleDescDateFilterByCaseStatusHnwi");
    public static String GET_CASE_MONITORING_ASC_AMOUNT_FILTER_BY_CASESTATUS_HNWI       = properties.getProperty("GetCaseMonitoringSimpleAscAmountFilterByCaseStatusHnwi");
    public static String GET_CASE_MONITORING_DESC_AMOUNT_FILTER_BY_CASESTATUS_HNWI      = properties.getProperty("GetCaseMonitoringSimpleDescAmountFilterByCaseStatusHnwi");
    public static String GET_COUNT_ACTIVE_HNWI_NO_FILTER            = properties.getProperty("GetCountActiveHNWINoFilter");
    public static String GET_META_ID_HNWI                           = properties.getProperty("GetMetaIdAllHNWI");
    public static String GET_META_ID_HNWI_FILTER                    = properties.getProperty("GetMetaIdAllHNWIFilter");
    public static String GET_DATA_DOCUMENT_LIST_TOP_UP              = properties.getProperty("GetAdditionDocumentListTopUp");
    public static String GET_DOCUMENT_LIST_TOP_UP_ID                = properties.getProperty("GetListDocumentTopUpId");
    public static String GET_DOCUMENT_TOP_UP                        = properties.getProperty("GetDocumentTopUp");
    /**
     * Unlike the other keys, this one starts with a lower-case letter, and it must stay that way
     * to match the file.
     */
    public static String GET_STATUS_TOPUP_LOG                       = properties.getProperty("checkFlagDocumentTopupLog");
    public static String UPDATE_PMNCASE_HISTORY                     = properties.getProperty("UpdatePmnCaseHistory");
    public static String GET_CONTENT_FLASH_MESSAGE                   = properties.getProperty("GetDataFlashMessageByCaseID");
}
