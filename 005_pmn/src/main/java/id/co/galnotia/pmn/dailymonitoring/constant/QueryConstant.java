/*
 * Loads the query.properties resource from the classpath once, when the class is first
 * initialized, and copies each named entry into a public static string field. The loaded
 * Properties object is public as well, so callers can look up keys that have no field. Nothing is
 * checked: a key missing from the file leaves its field null. The fields are not final, so any
 * code can reassign them after loading.
 */
package id.co.galnotia.pmn.dailymonitoring.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {
    /**
     * Filled by the static block below. It is a public mutable object shared by every user of the
     * class, so a put or load elsewhere changes what later getProperty lookups return.
     */
    public static final Properties properties = new Properties();
    /**
     * Each field stays null until the static block runs. It also stays null when its key is absent
     * or when loading stops early. A caller that builds a string from such a field gets the text
     * "null" rather than an error.
     */
    public static String
            GET_DAILY_MONITORING_HISTORY,
            GET_DAILY_MONITORING_DETAIL,
            CHECK_DAILY_MONITORING,
            UPDATE_DAILY_MONITORING,
            UPDATE_DAILY_MONITORING_NEW_DAY,
            FIND_DAILY_MONITORING_NOFILTER_HNWI_OPENER,
            FIND_DAILY_MONITORING_NOFILTER_HNWI_CLOSER,
            FIND_DAILY_MONITORING_NOFILTER_HNWI_LIMITOFFSET,
            FIND_DAILY_MONITORING_NOFILTER_HNWI_ORDERBY,
            FIND_DAILY_MONITORING_NOFILTER_HNWI_BYHOSPITAL,
            FIND_DAILY_MONITORING_NOFILTER_OPENER,
            FIND_DAILY_MONITORING_NOFILTER_CLOSER,
            FIND_DAILY_MONITORING_NOFILTER_LIMITOFFSET,
            FIND_DAILY_MONITORING_NOFILTER_ORDERBY,
            FIND_DAILY_MONITORING_NOFILTER_BYHOSPITAL,
            GET_COUNT_ACTIVE_HNWI_NO_FILTER,
            GET_META_ID_ALL_HNWI_NO_FILTER,
            GET_COUNT_ACTIVE_HNWI_FILTER,
            GET_META_ID_ALL_HNWI_FILTER,
            GET_ALL_HNWI_FILTER_BYDAILYSTATUS_LENGKAP,
            GET_ALL_HNWI_FILTER_BYDAILYSTATUS_BELUMLENGKAP,
            GET_ALL_HNWI_FILTER_BYHOSPITAL,
            GET_ALL_HNWI_FILTER_BYNAME,
            READ_DAILY_MONITORING,
            READ_DAILY_EMPTY,
            FIND_DAILY_MONITORING_FILTER_HNWI_OPENER,
            FIND_DAILY_MONITORING_FILTER_HNWI_CLOSER,
            FIND_DAILY_MONITORING_FILTER_HNWI_LIMITOFFSET,
            FIND_DAILY_MONITORING_FILTER_HNWI_ORDERBY,
            FIND_DAILY_MONITORING_FILTER_HNWI_BYSTATUS,
            FIND_DAILY_MONITORING_FILTER_HNWI_BYNAME,
            FIND_DAILY_MONITORING_FILTER_HNWI_BYHOSPITAL,
            FIND_DAILY_MONITORING_FILTER_HNWI_BYDAILYSTATUS_LENGKAP,
            FIND_DAILY_MONITORING_FILTER_HNWI_BYDAILYSTATUS_BELUMLENGKAP,
            FIND_DAILY_MONITORING_FILTER_OPENER,
            FIND_DAILY_MONITORING_FILTER_CLOSER,
            FIND_DAILY_MONITORING_FILTER_LIMITOFFSET,
            FIND_DAILY_MONITORING_FILTER_ORDERBY,
            FIND_DAILY_MONITORING_FILTER_BYSTATUS,
            FIND_DAILY_MONITORING_FILTER_BYNAME,
            FIND_DAILY_MONITORING_FILTER_BYHOSPITAL,
            FIND_DAILY_MONITORING_FILTER_BYDAILYSTATUS_LENGKAP,
            FIND_DAILY_MONITORING_FILTER_BYDAILYSTATUS_BELUMLENGKAP,
            GET_CONTENT_FLASH_MESSAGE;

    static {
        // The stream comes from this class's own class loader and is closed by try-with-resources.
        // getResourceAsStream returns null when query.properties is not on the classpath.
        // Properties.load then throws a NullPointerException, which the IOException handler does
        // not catch, so class initialization fails.
        try(final InputStream stream = QueryConstant.class.getClassLoader()
                .getResourceAsStream("query.properties")) {
            // Loading must finish before the lookups below. If load throws an IOException, none of
            // the assignments run and every field stays null.
            properties.load(stream);
            // Each lookup uses an exact, case-sensitive key, and the keys are spelled differently
            // from the field names. Renaming either side means changing both: for example
            // GET_META_ID_ALL_HNWI_NO_FILTER reads the key GetMetaIdHNWINoFilter.
            CHECK_DAILY_MONITORING = properties.getProperty("CheckDailyMonitoring");
            UPDATE_DAILY_MONITORING = properties.getProperty("UpdateDailyMonitoring");
            UPDATE_DAILY_MONITORING_NEW_DAY = properties.getProperty("UpdateDailyMonitoringNewDay");
            // The HNWI no-filter group reads opener, closer, limit-offset, order-by and
            // by-hospital entries as separate strings. The plain no-filter group below repeats the
            // same five suffixes. The filter groups add by-status, by-name and two daily-status
            // entries.
            FIND_DAILY_MONITORING_NOFILTER_HNWI_OPENER = properties.getProperty("FindDailyMonitoringNoFilterHnwiOpener");
            FIND_DAILY_MONITORING_NOFILTER_HNWI_CLOSER = properties.getProperty("FindDailyMonitoringNoFilterHnwiCloser");
            FIND_DAILY_MONITORING_NOFILTER_HNWI_LIMITOFFSET = properties.getProperty("FindDailyMonitoringNoFilterHnwiLimitOffset");
            FIND_DAILY_MONITORING_NOFILTER_HNWI_ORDERBY = properties.getProperty("FindDailyMonitoringNoFilterHnwiOrderby");
            FIND_DAILY_MONITORING_NOFILTER_HNWI_BYHOSPITAL = properties.getProperty("FindDailyMonitoringNoFilterHnwiByHospital");
            FIND_DAILY_MONITORING_NOFILTER_OPENER = properties.getProperty("FindDailyMonitoringNoFilterOpener");
            FIND_DAILY_MONITORING_NOFILTER_CLOSER = properties.getProperty("FindDailyMonitoringNoFilterCloser");
            FIND_DAILY_MONITORING_NOFILTER_LIMITOFFSET = properties.getProperty("FindDailyMonitoringNoFilterLimitOffset");
            FIND_DAILY_MONITORING_NOFILTER_ORDERBY = properties.getProperty("FindDailyMonitoringNoFilterOrderby");
            FIND_DAILY_MONITORING_NOFILTER_BYHOSPITAL = properties.getProperty("FindDailyMonitoringNoFilterByHospital");
            // The count and meta-id keys spell HNWI in capitals, while the FindDailyMonitoring
            // keys use Hnwi. A key copied from another group must keep its own casing.
            GET_COUNT_ACTIVE_HNWI_NO_FILTER = properties.getProperty("GetCountActiveHNWINoFilter");
            GET_META_ID_ALL_HNWI_NO_FILTER = properties.getProperty("GetMetaIdHNWINoFilter");
            GET_COUNT_ACTIVE_HNWI_FILTER = properties.getProperty("GetCountActiveHNWIFilter");
            GET_META_ID_ALL_HNWI_FILTER = properties.getProperty("GetMetaIdHNWIFilter");
            GET_ALL_HNWI_FILTER_BYHOSPITAL = properties.getProperty("GetHNWIFilterByHospital");
            // The Lengkap and BelumLengkap entries are read from separate keys. A missing key
            // nulls only its own field and leaves the other of the pair untouched.
            GET_ALL_HNWI_FILTER_BYDAILYSTATUS_LENGKAP = properties.getProperty("GetHNWIFilterByDailyStatusLengkap");
            GET_ALL_HNWI_FILTER_BYDAILYSTATUS_BELUMLENGKAP = properties.getProperty("GetHNWIFilterByDailyStatusBelumLengkap");
            GET_ALL_HNWI_FILTER_BYNAME = properties.getProperty("GetHNWIFilterByName");
            // Detail and history are assigned after the HNWI filter entries although they are
            // declared first. The order of assignment has no effect, because each lookup is
            // independent of the others.
            GET_DAILY_MONITORING_DETAIL = properties.getProperty("GetDailyMonitoringDetail");
            GET_DAILY_MONITORING_HISTORY = properties.getProperty("GetDailyMonitoringHistory");
            READ_DAILY_MONITORING = properties.getProperty("ReadDailyMonitoring");
            READ_DAILY_EMPTY = properties.getProperty("ReadDailyEmpty");
            FIND_DAILY_MONITORING_FILTER_HNWI_OPENER = properties.getProperty("FindDailyMonitoringFilterHnwiOpener");
            FIND_DAILY_MONITORING_FILTER_HNWI_CLOSER = properties.getProperty("FindDailyMonitoringFilterHnwiCloser");
            FIND_DAILY_MONITORING_FILTER_HNWI_LIMITOFFSET = properties.getProperty("FindDailyMonitoringFilterHnwiLimitOffset");
            FIND_DAILY_MONITORING_FILTER_HNWI_ORDERBY = properties.getProperty("FindDailyMonitoringFilterHnwiOrderby");
            FIND_DAILY_MONITORING_FILTER_HNWI_BYSTATUS = properties.getProperty("FindDailyMonitoringFilterHnwiByStatus");
            FIND_DAILY_MONITORING_FILTER_HNWI_BYNAME = properties.getProperty("FindDailyMonitoringFilterHnwiByName");
            FIND_DAILY_MONITORING_FILTER_HNWI_BYHOSPITAL = properties.getProperty("FindDailyMonitoringFilterHnwiByHospital");
            FIND_DAILY_MONITORING_FILTER_HNWI_BYDAILYSTATUS_LENGKAP = properties.getProperty("FindDailyMonitoringFilterHnwiByDailyStatusLengkap");
            FIND_DAILY_MONITORING_FILTER_HNWI_BYDAILYSTATUS_BELUMLENGKAP = properties.getProperty("FindDailyMonitoringFilterHnwiByDailyStatusBelumLengkap");
            FIND_DAILY_MONITORING_FILTER_OPENER = properties.getProperty("FindDailyMonitoringFilterOpener");
            FIND_DAILY_MONITORING_FILTER_CLOSER = properties.getProperty("FindDailyMonitoringFilterCloser");
            FIND_DAILY_MONITORING_FILTER_LIMITOFFSET = properties.getProperty("FindDailyMonitoringFilterLimitOffset");
            FIND_DAILY_MONITORING_FILTER_ORDERBY = properties.getProperty("FindDailyMonitoringFilterOrderby");
            FIND_DAILY_MONITORING_FILTER_BYSTATUS = properties.getProperty("FindDailyMonitoringFilterByStatus");
            FIND_DAILY_MONITORING_FILTER_BYNAME = properties.getProperty("FindDailyMonitoringFilterByName");
            FIND_DAILY_MONITORING_FILTER_BYHOSPITAL = properties.getProperty("FindDailyMonitoringFilterByHospital");
            FIND_DAILY_MONITORING_FILTER_BYDAILYSTATUS_LENGKAP = properties.getProperty("FindDailyMonitoringFilterByDailyStatusLengkap");
            FIND_DAILY_MONITORING_FILTER_BYDAILYSTATUS_BELUMLENGKAP = properties.getProperty("FindDailyMonitoringFilterByDailyStatusBelumLengkap");
            // The field name says CONTENT while the key says GetDataFlashMessageByCaseID. When
            // tracing which text this field holds, search the properties file by the key.
            GET_CONTENT_FLASH_MESSAGE = properties.getProperty("GetDataFlashMessageByCaseID");
        } catch(final IOException e) {
        }
    }
}
