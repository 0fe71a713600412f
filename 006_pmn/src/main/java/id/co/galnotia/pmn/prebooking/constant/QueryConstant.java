/*
 * Loads query strings from the classpath resource query.properties once, when the class is first
 * initialized, and publishes each one as a public static field. The static block fills the shared
 * Properties object and then copies one key into each field. Callers read the fields directly, and
 * the file is not read again.
 */
package id.co.galnotia.pmn.prebooking.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {
	
	/**
	 * This is public and mutable, and it holds every loaded key, including keys not copied into
	 * any field below.
	 */
	public static final Properties properties = new Properties();
	
	/**
	 * Each field stays null if the resource lacks its key.
	 */
	public static String GET_HOSPITAL_BY_CODE;
	public static String GET_ASSOCIATED_TPA;
	public static String GET_TPA_BY_HOSPITALID_AND_CLAIMTYPE;
	
	public static String CHECK_PREBOOKING_DUPLICATE;
	
	public static String FIND_PREBOOKING_LIST_BASE;
	public static String FIND_PREBOOKING_LIST_FILTER_BY_NAME;
	public static String FIND_PREBOOKING_LIST_FILTER_BY_HOSPITAL;
	public static String FIND_PREBOOKING_LIST_FILTER_BY_STATUS;
	public static String FIND_PREBOOKING_LIST_FILTER_BY_DATE;
	public static String FIND_PREBOOKING_LIST_ORDER_BY;
	public static String FIND_PREBOOKING_LIST_LIMIT_OFFSET;
	
	public static String FIND_PREBOOKING_DETAIL;
	
	public static String CANCEL_PREBOOKING;
	public static String CHECK_PREBOOKING_STATUS;
	public static String GET_GET_PREBOOKING_IDS;
	public static String GET_COUNT_PREBOOKING_HNWI;
	public static String GET_COUNT_PREBOOKING_HNWI_FILTER;
	public static String GET_META_ID_PREBOOKING_HNWI;
	public static String GET_META_ID_PREBOOKING_HNWI_FILTER;
	public static String GET_PREBOOKING_LIST_HNWI;
	public static String GET_HNWI_INFORMATION;
	public static String GET_HNWI_INFORMATION_EXT;
	public static String GET_TPA_SOS;
	public static String GET_HS_TO_PMN_CONFIG;
	public static String GET_TPA_BY_CODE;
	public static String GET_CONTENT_FLASH_MESSAGE;
	
	
	static {
		// A missing resource yields a null stream. Try-with-resources skips closing a null
		// resource, but Properties.load throws NullPointerException on it; the IOException catch
		// does not handle that, so class initialization fails.
		try(InputStream stream = QueryConstant.class.getClassLoader().getResourceAsStream("query.properties")){
			// All key=value pairs are read before any field is assigned. An IOException here is
			// swallowed by the empty catch, which leaves every field null while the class still
			// initializes.
			properties.load(stream);
			
			GET_HOSPITAL_BY_CODE = properties.getProperty("GetHospitalByCode");
			GET_ASSOCIATED_TPA = properties.getProperty("GetAssociatedTPA");
			GET_TPA_BY_HOSPITALID_AND_CLAIMTYPE = properties.getProperty("GetTpaByHospitalIdAndClaimType");
			
			CHECK_PREBOOKING_DUPLICATE = properties.getProperty("CheckPrebookingDuplicate");
			
			FIND_PREBOOKING_LIST_BASE = properties.getProperty("FindPrebookingListBase");
			FIND_PREBOOKING_LIST_FILTER_BY_NAME = properties.getProperty("FindPrebookingListFilterByName");
			FIND_PREBOOKING_LIST_FILTER_BY_HOSPITAL = properties.getProperty("FindPrebookingListFilterByHospital");
			FIND_PREBOOKING_LIST_FILTER_BY_STATUS = properties.getProperty("FindPrebookingListFilterByStatus");
			FIND_PREBOOKING_LIST_FILTER_BY_DATE = properties.getProperty("FindPrebookingListFilterByDate");
			FIND_PREBOOKING_LIST_ORDER_BY = properties.getProperty("FindPrebookingListOrderBy");
			FIND_PREBOOKING_LIST_LIMIT_OFFSET = properties.getProperty("FindPrebookingListLimitOffset");
			
			FIND_PREBOOKING_DETAIL = properties.getProperty("FindPrebookingDetail");
			
			CANCEL_PREBOOKING = properties.getProperty("CancelPrebooking");
			CHECK_PREBOOKING_STATUS = properties.getProperty("CheckPrebookingStatus");
			// Field and key names differ here and below: GET_GET_PREBOOKING_IDS reads
			// GetPrebookingIds, GET_PREBOOKING_LIST_HNWI reads FindPrebookingHNWIFilter, and
			// GET_CONTENT_FLASH_MESSAGE reads GetDataFlashMessageByCaseID.
			GET_GET_PREBOOKING_IDS = properties.getProperty("GetPrebookingIds");
			GET_COUNT_PREBOOKING_HNWI = properties.getProperty("GetCountPrebookingHNWI");
			GET_COUNT_PREBOOKING_HNWI_FILTER = properties.getProperty("GetCountPrebookingHNWIFilter");
			GET_META_ID_PREBOOKING_HNWI = properties.getProperty("GetMetaIdPrebookingHNWI");
			GET_META_ID_PREBOOKING_HNWI_FILTER = properties.getProperty("GetMetaIdPrebookingHNWIFilter");
			GET_PREBOOKING_LIST_HNWI = properties.getProperty("FindPrebookingHNWIFilter");
			GET_HNWI_INFORMATION = properties.getProperty("GetHnwiInformation");
			GET_HNWI_INFORMATION_EXT = properties.getProperty("GetHnwiInformationEXT");
			GET_TPA_SOS = properties.getProperty("GetTpaSOS");
			GET_HS_TO_PMN_CONFIG = properties.getProperty("GetHSToPMNConfig");
			GET_TPA_BY_CODE = properties.getProperty("GetTPAByCode");
			GET_CONTENT_FLASH_MESSAGE = properties.getProperty("GetDataFlashMessageByCaseID");
		} catch (IOException e) {}
			
	}
}
