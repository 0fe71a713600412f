/*
 * Small text helpers: strip a string down to number characters, replace script tags with a space,
 * and escape text for use inside a JSON string literal. Each method works on its argument alone
 * and shares no state.
 */
package id.co.galnotia.pmn.util;

import com.prudential.platform.stream.compute.NonBlocking;

import io.vertx.core.json.Json;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextUtil {    
    private static Logger sLog = LoggerFactory.getLogger(TextUtil.class);
    
    @NonBlocking
    public static String sanitizeNumber(String s)
    {
        sLog.debug("Sanitizing: {}", s);
        
        // Null and empty input come back unchanged, so callers must still check for null.
        if ((null == s) || s.isEmpty())
            return s;
        
        // Keeps only digits, dot, comma and minus, e.g. "Rp 1.250,00-" becomes "1.250,00-". The
        // separators are not interpreted, so the result need not parse as a number.
        String res = s.replaceAll("[^1234567890.,-]","");
        sLog.debug("Sanitizing result: {}", res);
        
        return res;
    }
    
    @NonBlocking
    public static String removeScriptTags(String message) {

        // Matches opening and closing script tags, with optional spaces before the name and any
        // attributes up to the next '>'. Each match becomes one space, e.g. "<script src=x>a</
        // script>" becomes " a ".
        String scriptReges = "<(/)?[ ]*script[^>]*>";
        Pattern pattern2 = Pattern.compile(scriptReges);

        if (message != null) {
            Matcher matcher2 = pattern2.matcher(message);
            StringBuffer str = new StringBuffer(message.length());
            while (matcher2.find()) {
                matcher2.appendReplacement(str, Matcher.quoteReplacement(" "));
            }
            matcher2.appendTail(str);
            message = str.toString();
        }

        return message;
    }

    /**
     * The text as it stands between the quotes of a JSON string: quotes, backslashes and line
     * breaks escaped; null gives the word null.
     */
    @NonBlocking
    public static String jsonEscape(String s) {
        String e = Json.encode(String.valueOf(s));
        // Json.encode wraps the text in quotes and the substring drops them, e.g. a"b encodes to
        // "a\"b" and is returned as a\"b.
        return e.substring(1, e.length() - 1);
    }
}
