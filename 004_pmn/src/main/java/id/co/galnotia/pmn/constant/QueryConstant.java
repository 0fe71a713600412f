/*
 * Loads query.properties from the classpath once, in a static initializer, and exposes the loaded
 * Properties and two query strings as static fields.
 */
package id.co.galnotia.pmn.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {

    

	
	/** 
     * Utils properties
     */
    public static final Properties properties = new Properties();
    
    /**
     * Query constant name
     */
    public static String CHECK_ADMISSIONID_ON_DB;
    public static String CHECK_FAILOVER_STATUS;
    
    public QueryConstant() {
    }

   
    static{
        try (InputStream stream = QueryConstant.class.getClassLoader()
            .getResourceAsStream("query.properties")){
        	// If the resource is absent, the stream is null and load throws NullPointerException,
        	// which this catch does not handle, so class initialization fails.
        	properties.load(stream);
        	
        	// getProperty returns null for a missing key, and after a caught IOException both
        	// fields stay null.
        	CHECK_ADMISSIONID_ON_DB = properties.getProperty("CheckAdmissionIdOnDb");
        	CHECK_FAILOVER_STATUS = properties.getProperty("CheckFailoverStatus");
        	
        } catch (IOException ex){
            ex.printStackTrace();
        }
    }

}
