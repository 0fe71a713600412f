/*
 * Fills a reply message with a body, a status code and short code, a localized status text and the
 * current time in epoch milliseconds. The text comes from message-<language>.properties and is
 * looked up by the lowercased short code through PropertiesLoaderFactory, so each language file is
 * read once and then served from the cache.
 */
package id.co.galnotia.pmn.util;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;

import id.co.galnotia.pmn.constant.IResponseStatus;
import id.co.galnotia.pmn.constant.LanguageCode;

public class ResponseUtil
{
    @NonBlocking
    public static void set
        (
            Message<?> reply,
            String body,
            IResponseStatus status,
            LanguageCode languageCode
        )
    {
        // Message body
        reply.setBodyAsString(body);
        // Normal status
        reply.getStatus().setCode(status.getCode());
        reply.getStatus().setShortCode(status.getShortCode());
        // If the file or the key is absent, PropertiesLoader.get returns null and the status
        // message is set to null.
        reply.getStatus().setMessage(
                loadMessageByShortCode(status.getShortCode(), languageCode.getCode()));
        ((GenericMessage)reply).setTimestamp(TimeUtil.getTimeNowMilis());
    }

    @NonBlocking
    private static String loadMessageByShortCode(String shortCode, String languageCode) 
    {
        String fileName = "message-" + languageCode + ".properties";
        // Example: short code "ERR01" with language code "en" reads the key "err01" from
        // message-en.properties on the classpath.
        String propertyName = shortCode.toLowerCase();
        
        // Check message key
        PropertiesLoader pl = PropertiesLoaderFactory.getProperties(fileName);
        return pl.get(propertyName);
    }
}
