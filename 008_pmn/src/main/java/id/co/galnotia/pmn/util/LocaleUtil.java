/*
 * Reads the "locale" property from a message's headers and maps it to the LanguageCode constant of
 * exactly that name. The message must be a GenericMessage, and Enum.valueOf throws if the value is
 * absent or names no constant.
 */
package id.co.galnotia.pmn.util;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;

import id.co.galnotia.pmn.constant.LanguageCode;

import java.util.HashMap;

public class LocaleUtil {
	
	public static LanguageCode readCountryCode(Message<?> message)
	{
		GenericMessage genericMessage = (GenericMessage)message;
		HashMap<String, Object> headersMap = new HashMap(genericMessage.getProperty());
		
		String language = (String)headersMap.get("locale");
		
		return LanguageCode.valueOf(language);	
	}
}
