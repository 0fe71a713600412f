package id.co.galnotia.pmn.util;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;

import id.co.galnotia.pmn.constant.IResponseStatus;
import id.co.galnotia.pmn.constant.LanguageCode;

public class ResponseUtil {
	
	/**
	 * Fills in the reply body and status. The reply must be a GenericMessage, or the timestamp
	 * cast fails.
	 */
	@NonBlocking
	public static void set(Message<?> reply, String body, IResponseStatus status, LanguageCode languageCode) {
		String previousShortCode = reply.getStatus().getShortCode();
		String message = reply.getStatus().getMessage();
		reply.setBodyAsString(body);
		reply.getStatus().setCode(status.getCode());
		reply.getStatus().setShortCode(status.getShortCode());
		// A message the caller set on the reply is kept; a missing or empty one, or the text of the
		// status set before (a default status replaced by the real one), is looked up.
		if (message == null || message.isEmpty() || previousShortCode != null
				&& message.equals(loadMessageByShortCode(previousShortCode, languageCode.getCode()))) {
			reply.getStatus().setMessage(loadMessageByShortCode(status.getShortCode(), languageCode.getCode()));
		}
		((GenericMessage) reply).setTimestamp(TimeUtil.getTimeNowMilis());
	}
	
	
	@NonBlocking
	@SuppressWarnings("deprecation")
	private static String loadMessageByShortCode(String shortCode, String languageCode) {
		// For example, short code "OK" with language "en" reads key "ok" from
		// message-en.properties.
		String fileName = "message-" + languageCode + ".properties";
		String propertyName = shortCode.toLowerCase();
		PropertiesLoader pl = PropertiesLoaderFactory.getProperties(fileName);
		return pl.get(propertyName);
	}
}
