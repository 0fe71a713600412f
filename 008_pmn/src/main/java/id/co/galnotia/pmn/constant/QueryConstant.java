/*
 * Loads query strings from query.properties on the classpath into public static fields when the
 * class is initialised.
 */
package id.co.galnotia.pmn.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {
    public static final Properties properties = new Properties();
    public static String CHECK_ADMISSIONID_ON_DB;
    public static String CHECK_FAILOVER_STATUS;

    static {
        // Runs once, when the class is first used. On IOException the stack trace is printed and
        // both query fields stay null. A key that is absent from the file also leaves its field
        // null, so callers must check for null.
        try (InputStream propertiesStream = QueryConstant.class.getClassLoader()
                .getResourceAsStream("query.properties")) {
            properties.load(propertiesStream);
            CHECK_ADMISSIONID_ON_DB = properties.getProperty("CheckAdmissionIdOnDb");
            CHECK_FAILOVER_STATUS = properties.getProperty("CheckFailoverStatus");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

}
