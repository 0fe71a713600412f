/*
 * Holds query texts loaded once from the classpath resource query.properties; each is exposed as a
 * static string looked up by key.
 */
package id.co.galnotia.pmn.flash.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {

	public static final Properties properties = new Properties();
	static {
		// Java runs static initializers in textual order, so this block must stay above the fields
		// below: it fills the table before any getProperty call reads it, and a field placed above
		// it would read an empty table.
		try (InputStream inputStream = QueryConstant.class.getClassLoader().getResourceAsStream("query.properties")) {
			properties.load(inputStream);
		} catch (IOException e1) {

		}
	}

	// PMN FLASH
	public static String GET_MESSAGE_LIST = properties.getProperty("GetMessageList");
	/**
	 * getProperty returns null for a key the file lacks, so any of these constants can be null;
	 * they are not final, so code can reassign them at runtime.
	 */
	public static String GET_MESSAGE_LIST_ADMIN = properties.getProperty("GetMessageListAdmin");
	public static String FILTER_BY_POLICY_NO = properties.getProperty("FilterByPolicyNo");
	public static String FILTER_BY_ADMISSION = properties.getProperty("FilterByAdmission");
	public static String FILTER_BY_HOSPITAL = properties.getProperty("FilterByHospital");
	public static String FILTER_BY_NAME = properties.getProperty("FilterByName");
	public static String FILTER_BY_DATE_FROM = properties.getProperty("FilterByDateFrom");
	public static String FILTER_BY_DATE_TO = properties.getProperty("FilterByDateTo");
	public static String ORDER_BY_LIMIT_OFFSET = properties.getProperty("OrderByLimitOffset");
	public static String GET_MESSAGE_DETAIL = properties.getProperty("GetMessageDetail");
	public static String COUNT_FLASH_MESSAGE_BY_HOSPITAL = properties.getProperty("CountByHospital");
	public static String GET_SERVER_MAINTENANCE = properties.getProperty("GetServerMaintenance");

	public static String FILTER_BY_TYPE = properties.getProperty("FilterByType");
	public static String FILTER_BY_NOT_TYPE = properties.getProperty("FilterByNotType");
	public static String FILTER_BY_INVOICENO = properties.getProperty("FilterByInvoiceNo");
	public static String GET_HOSPITAL_INFO_AUTO = properties.getProperty("GetHospitalInformation");


}
