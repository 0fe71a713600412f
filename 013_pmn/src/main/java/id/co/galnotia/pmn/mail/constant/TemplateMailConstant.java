/*
 * Loads mail-template.properties once at class initialisation and publishes the plain subject and
 * template strings for three mail kinds: HNWI, hospital decision and pulse. Any failure while
 * loading is logged and leaves the affected fields null.
 */
package id.co.galnotia.pmn.mail.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TemplateMailConstant {

	/**
	 * Only the six values copied out below are visible; the loaded Properties object itself stays
	 * private.
	 */
	private final static Properties properties;

	private static Logger log = LoggerFactory.getLogger(TemplateMailConstant.class);

	static {
		properties = new Properties();

		// The resource is opened through QueryConstant's class loader, and try-with-resources
		// closes the stream.
		try(InputStream stream = QueryConstant.class.getClassLoader().getResourceAsStream("mail-template.properties")) {
			// If the resource is missing, the stream is null and Properties.load throws
			// NullPointerException, which the second catch logs, leaving all six fields null.
			properties.load(stream);

			//Plain mail template for HNWI
			GET_PLAIN_TEMPLATE_HNWI = properties.getProperty("plainTemplateMailHnwi");
			GET_PLAIN_SUBJECT_HNWI = properties.getProperty("plainSubjectMailHnwi");

			//Plain mail template for Decission Pruhub
			GET_PLAIN_TEMPLACE_DECISSION_PRUHUB = properties.getProperty("plainTamplateHospital");
			GET_PLAIN_SUBJECT_DECISSION_PRUHUB = properties.getProperty("plainSubjectHospital");

			//Plain mail template for Pulse
			GET_PLAIN_TEMPLACE_PULSE = properties.getProperty("plainTamplateHospitalPulse");
			GET_PLAIN_SUBJECT_PULSE = properties.getProperty("plainSubjectHospitalPulse");

		} catch(IOException eIO) {
			log.error("Failed to retry message / summary property InputOutput Exception", eIO);
			eIO.printStackTrace();
		}
		catch(NullPointerException eNull) {
			log.error("Failed to retry message / summary property Nullpointer Exception", eNull);
		}
		catch(Exception ex) {
			log.error("Failed to retry message / summary property Exception", ex);
		}
	}

	/**
	 * These declarations come after the static block but have no initialisers, so the values set
	 * in the block stand; adding "= null" here would overwrite them, because static initialisers
	 * run in textual order.
	 */
	public static String GET_PLAIN_TEMPLATE_HNWI;
	public static String GET_PLAIN_SUBJECT_HNWI;
	public static String GET_PLAIN_SUBJECT_DECISSION_PRUHUB;
	public static String GET_PLAIN_TEMPLACE_DECISSION_PRUHUB;
	public static String GET_PLAIN_SUBJECT_PULSE;
	public static String GET_PLAIN_TEMPLACE_PULSE;
}
