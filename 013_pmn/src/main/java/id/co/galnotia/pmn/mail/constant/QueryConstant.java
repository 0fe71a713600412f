/*
 * Loads query.properties from the classpath once, when the class is initialised, and exposes its
 * GetConfig entry as GET_CONFIG for the mail config lookup.
 */
package id.co.galnotia.pmn.mail.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class QueryConstant {
	
	public static final Properties properties = new Properties();
	
	public static String GET_CONFIG;
	
	static {
		// An IOException while reading is ignored, so GET_CONFIG then stays null.
		try(InputStream stream = QueryConstant.class.getClassLoader().getResourceAsStream("query.properties")) {
			properties.load(stream);
			
			// HNWI
			GET_CONFIG = properties.getProperty("GetConfig");
			
		} catch (IOException e) {
		}
	}
}
