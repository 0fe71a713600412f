/*
 * Loads query texts from the classpath resource query.properties once, when the class is first
 * initialized, and publishes each under a static field for other code to read. Each field comes
 * from exactly one property key, so renaming a key in the file without changing its getProperty
 * call leaves that field null.
 */
package id.co.galnotia.pmn.claim.settlement.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {

	/**
	 * Filled only by the static block and shared by every reader of this class; it can also be
	 * read for keys that have no dedicated field.
	 */
	public static final Properties properties = new Properties();

	public static String GET_CASE_LIST;
	public static String GET_CASE_LIST_ADD_FILTER_BY_NAME;
	public static String GET_CASE_LIST_ADD_FILTER_BY_DATE;
	public static String GET_CASE_LIST_ADD_FILTER_BY_PRODUCT;
	public static String GET_PMN_CASE_FOR_CREATE_INVOICE;
	public static String GET_PMN_CASE_FOR_REVISE_INVOICE;
	public static String UPDATE_PMN_CASE_INVOICEISUSED;
	public static String GET_INVOICE_LIST;
	public static String FILTER_BY_DATE;
	public static String FILTER_BY_NUMBER;
	public static String FILTER_BY_STATUS;
	public static String ORDER_BY_LIMIT_OFFSET;
	public static String GET_INVOICE_SUMMARY;
	public static String GROUP_BY_SUMMARY;
	public static String GET_INVOICE_DETAIL;
	public static String FILTER_BY_HOSPITAL;
	public static String FILTER_BY_HOSPITAL_NOT_MISSING;
	public static String GET_CLAIMSETTLEMENT_BY_ID;
	public static String CHECK_INVOICEID_ON_DB;
	public static String CHECK_INVOICENO_ON_DB;
	public static String GET_HOSPITALCODELA;
	public static String GET_CASE_LIST_ADD_FILTER_BY_HOSPITAL;
	public static String GET_HOSPITAL_NAME;
	public static String GET_PREV_CLAIMSETTLEMENT;
	public static String GET_PRODUCT_LA;
	public static String FIND_LACODE_BY_HOSPITAL;
	public static String UPDATE_CLAIM_SETTLEMENT_REVISION;

	static {
		// The name has no leading slash because ClassLoader lookups start at the classpath root;
		// try-with-resources closes the stream. An IOException from loading or closing is dropped
		// without logging, and if load failed every field stays null.
		try (InputStream stream = QueryConstant.class.getClassLoader().getResourceAsStream("query.properties")) {
			// The resource must exist: a missing one gives a null stream, load then throws
			// NullPointerException, which the IOException catch does not take, so the class fails
			// to initialize.
			properties.load(stream);

			// getProperty returns null for an absent key, so each field below holds either the
			// text from the file or null.
			GET_CASE_LIST = properties.getProperty("GetCaseList");
			GET_CASE_LIST_ADD_FILTER_BY_NAME = properties.getProperty("GetCaseListAddFilterByName");
			GET_CASE_LIST_ADD_FILTER_BY_DATE = properties.getProperty("GetCaseListAddFilterByDate");
			GET_CASE_LIST_ADD_FILTER_BY_PRODUCT = properties.getProperty("GetCaseListAddFilterByProduct");
			GET_PMN_CASE_FOR_CREATE_INVOICE = properties.getProperty("GetPmnCaseForCreateInvoice");
			GET_PMN_CASE_FOR_REVISE_INVOICE = properties.getProperty("GetPmnCaseForReviseInvoice");
			UPDATE_PMN_CASE_INVOICEISUSED = properties.getProperty("UpdatePmnCaseInvoiceIsUsed");
			GET_INVOICE_LIST = properties.getProperty("GetInvoiceList");
			FILTER_BY_DATE = properties.getProperty("FilterByDate");
			FILTER_BY_NUMBER = properties.getProperty("FilterByNumber");
			FILTER_BY_STATUS = properties.getProperty("FilterByStatus");
			ORDER_BY_LIMIT_OFFSET = properties.getProperty("OrderByLimitOffset");
			GET_INVOICE_SUMMARY = properties.getProperty("GetInvoiceSummary");
			GROUP_BY_SUMMARY = properties.getProperty("GroupBySummary");
			GET_INVOICE_DETAIL = properties.getProperty("GetInvoiceDetail");
			FILTER_BY_HOSPITAL = properties.getProperty("FilterByHospital");
			FILTER_BY_HOSPITAL_NOT_MISSING = properties.getProperty("FilterByHospitalNotMissing");
			GET_CLAIMSETTLEMENT_BY_ID = properties.getProperty("GetClaimSettlementById");
			CHECK_INVOICEID_ON_DB = properties.getProperty("CheckInvoiceIdOnDb");
			CHECK_INVOICENO_ON_DB = properties.getProperty("CheckInvoiceNoOnDb");
			GET_HOSPITALCODELA = properties.getProperty("GetHospitalCodeLA");
			GET_CASE_LIST_ADD_FILTER_BY_HOSPITAL = properties.getProperty("GetCaseListAddFilterByHospital");
			GET_HOSPITAL_NAME = properties.getProperty("GetHospitalName");
			GET_PREV_CLAIMSETTLEMENT = properties.getProperty("GetPrevClaimSettlement");
			GET_PRODUCT_LA = properties.getProperty("GetProductLA");
			FIND_LACODE_BY_HOSPITAL = properties.getProperty("FindLaCodeByHospital");
			UPDATE_CLAIM_SETTLEMENT_REVISION = properties.getProperty("UpdateClaimSettlementRevision");

		} catch (IOException ex) {

		}
	}

}
