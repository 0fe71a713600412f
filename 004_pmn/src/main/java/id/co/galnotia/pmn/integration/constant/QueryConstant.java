/*
 * Loads query texts from a query.properties resource on the class path once, when the class is
 * first initialized, and exposes each under a static field. The static block reads the whole file
 * into the shared properties object, then copies one key at a time into its field, so readers see
 * values only after initialization. A key absent from the file leaves its field null, and an
 * IOException is printed and swallowed.
 */
package id.co.galnotia.pmn.integration.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {

    /**
     * Holds every entry of the file, including keys not copied into a field, and can be read
     * directly by key.
     */
    public static final Properties properties = new Properties();

    /**
     * Not final, because values come from the file in the static block. Field names differ from
     * their keys: for example, GET_CASE_BY_SUBMISSION_ID reads GetPmnCaseBySubmissionId and
     * GET_CONTENT_FLASH_MESSAGE reads GetDataFlashMessageByCaseID.
     */
    public static String COUNT_OPEN_CASE;
    public static String GET_CASE_BY_SUBMISSION_ID;
    public static String GET_ADMISSION;
    public static String GET_APIKEY_BY_TPACODE;
    public static String GET_CONTENT_FLASH_MESSAGE;
    public static String GET_HOSPITAL_BY_CODE;
    public static String GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO;
    public static String GET_ASSOCIATED_TPA;
    public static String GET_DEDUCTIBLE;
    public static String GET_HS_TO_PMN_CONFIG;
    public static String GET_TPA_BY_CODE;
    public static String GET_TPA_BY_HOSPITALID_AND_CLAIMTYPE;
    public static String GET_OMNI_STATUS;
    public static String GET_RIDER_SYARIAH;
    public static String GET_HNWI_INFORMATION_EXT;
    public static String GET_HOSPITAL_API_URL;
    public static String GET_PMN_DOCTYPES;
    public static String GET_DOC_UUID_BY_SUBMISSION_ID;
    public static String GET_CLAIM_REQUEST_BY_INVOICEID;
    public static String GET_CLAIM_REQUEST_BY_CLAIM_NO;
    public static String GET_LACODE_BY_HOSPITAL;
    public static String GET_PMN_CASE_FOR_CREATE_INVOICE;
    public static String GET_HOSPITALCODELA;
    public static String GET_PRODUCT_LA;
    public static String GET_CASE_GOP_BY_SUBMISSION_ID;
    public static String GET_CLAIMSETTLEMENT_BY_ID;
    public static String GET_GOP_DATA_BY_SUBMISSION_ID;

    //UPDATE
    public static String UPDATE_CASE_VALUE;
    public static String UPDATE_PMN_CASE_INVOICEISUSED;


    static{
        // Going through the class loader makes the resource name relative to the class path root;
        // try-with-resources closes the stream once loading ends.
        try(final InputStream stream = QueryConstant.class.getClassLoader().getResourceAsStream("query.properties")){
            // The whole file is read before any field is set, so the getProperty calls below only
            // look up in memory.
            properties.load(stream);
            // getProperty returns null for a missing key without an error, so a misspelled key in
            // the file shows up later as a null query string.
            COUNT_OPEN_CASE = properties.getProperty("CountOpenCase");
            GET_CASE_BY_SUBMISSION_ID = properties.getProperty("GetPmnCaseBySubmissionId");
            GET_ADMISSION = properties.getProperty("GetAdmission");
            GET_APIKEY_BY_TPACODE = properties.getProperty("GetApiKeyByTpaCode");
            GET_CONTENT_FLASH_MESSAGE = properties.getProperty("GetDataFlashMessageByCaseID");
            GET_HOSPITAL_BY_CODE = properties.getProperty("GetHospitalByCode");
            GET_POLICYHOLDER_AND_MAINLIFEASSURED_BY_POLICYNO = properties.getProperty("GetPolicyHolderAndMainLifeAssuredByPolicyNo");
            GET_ASSOCIATED_TPA = properties.getProperty("GetAssociatedTPA");
            GET_DEDUCTIBLE = properties.getProperty("GetDeductible");
            GET_HS_TO_PMN_CONFIG = properties.getProperty("GetHSToPMNConfig");
            GET_TPA_BY_CODE = properties.getProperty("GetTPAByCode");
            GET_TPA_BY_HOSPITALID_AND_CLAIMTYPE = properties.getProperty("GetTpaByHospitalIdAndClaimType");
            GET_OMNI_STATUS = properties.getProperty("GetOmniStatus");
            GET_RIDER_SYARIAH = properties.getProperty("GetRiderSyariah");
            GET_HNWI_INFORMATION_EXT = properties.getProperty("GetHnwiInformationEXT");
            GET_HOSPITAL_API_URL = properties.getProperty("GetHospitalAPIUrl");
            GET_PMN_DOCTYPES = properties.getProperty("GetPmnDocTypes");
            GET_DOC_UUID_BY_SUBMISSION_ID = properties.getProperty("GetDocUuidBySubmissionId");
            GET_CLAIM_REQUEST_BY_INVOICEID = properties.getProperty("GetClaimRequestByInvoiceId");
            GET_CLAIM_REQUEST_BY_CLAIM_NO = properties.getProperty("GetClaimRequestByClaimNo");
            GET_LACODE_BY_HOSPITAL = properties.getProperty("GetLaCodeByHospital");
            GET_PMN_CASE_FOR_CREATE_INVOICE = properties.getProperty("GetPmnCaseForCreateInvoice");
            GET_HOSPITALCODELA = properties.getProperty("GetHospitalCodeLA");
            GET_PRODUCT_LA = properties.getProperty("GetProductLA");
            GET_CASE_GOP_BY_SUBMISSION_ID = properties.getProperty("GetCaseGopBySubmissionId");
            GET_CLAIMSETTLEMENT_BY_ID = properties.getProperty("GetClaimSettlementById");
            GET_GOP_DATA_BY_SUBMISSION_ID = properties.getProperty("GetGopDataBySubmissionId");
            //UPDATE
            UPDATE_CASE_VALUE = properties.getProperty("UpdateCaseValue");
            UPDATE_PMN_CASE_INVOICEISUSED = properties.getProperty("UpdatePmnCaseInvoiceIsUsed");
        }catch (IOException i){
            // Since load runs before any assignment, a read failure leaves every query field null
            // while class initialization still completes.
            i.printStackTrace();
        }
    }
}
