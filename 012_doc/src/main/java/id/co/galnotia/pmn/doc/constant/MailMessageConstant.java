/*
 * Loads mail-message.properties from the classpath once, when the class is initialised, and copies
 * five keys into public static fields holding mail subject and message texts.
 */
package id.co.galnotia.pmn.doc.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MailMessageConstant {
	private static Logger log = LoggerFactory.getLogger(MailMessageConstant.class);
	private static final Properties properties = new Properties();

	public static String SUBJECT_CLAIMSETTLEMENT_;
	public static String MESSAGE_CLAIMSETTLEMENT_PAID;
	public static String MESSAGE_CLAIMSETTLEMENT_DECLINE;
	public static String MESSAGE_CLAIMSETTLEMENT_REVISE;
	public static String MESSAGE_CLAIMSETTLEMENT_NOT_PAID;
	

	static {				
		// The resource is looked up through QueryConstant's class loader; if it is not found, the
		// stream is null and load throws NullPointerException, which is caught below.
		try (InputStream stream = QueryConstant.class.getClassLoader().getResourceAsStream("mail-message.properties")) {
			properties.load(stream);
														
			// A key absent from the file leaves its field null.
			SUBJECT_CLAIMSETTLEMENT_ = properties.getProperty("subjectClaimsettlement");
			MESSAGE_CLAIMSETTLEMENT_PAID = properties.getProperty("messageClaimsettlementPaid");
			MESSAGE_CLAIMSETTLEMENT_DECLINE = properties.getProperty("messageClaimsettlementDecline");
			MESSAGE_CLAIMSETTLEMENT_REVISE = properties.getProperty("messageClaimsettlementRevise");
			MESSAGE_CLAIMSETTLEMENT_NOT_PAID = properties.getProperty("messageClaimsettlementNotPaid");

		} catch (IOException eIO) {
        	// Errors are only logged, so the class still initialises and callers read null fields.
        	log.error("Failed to retry message / summary property InputOutput Exception", eIO);
        	eIO.printStackTrace();
		} catch (NullPointerException eNull) {
        	log.error("Failed to retry message / summary property Nullpointer Exception", eNull);
        } catch (Exception ex) {
        	log.error("Failed to retry message / summary property Exception", ex);
		}
	}
}
