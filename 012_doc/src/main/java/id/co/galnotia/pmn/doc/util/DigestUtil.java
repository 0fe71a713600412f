package id.co.galnotia.pmn.doc.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Util used to create digest code
 */
public class DigestUtil
{
	/**
	 * SLF4J Logger
	 */
	private static Logger sLog = LoggerFactory.getLogger(DigestUtil.class);
	
	public DigestUtil(){}
	
	/**
	 * Function to convert string to digest in sha1 hashing way
	 * @param strToDigest text to hash
	 * @return lowercase hex SHA-1 digest, or null if SHA-1 is unavailable
	 */
	public static String Sha1Digest(String strToDigest){
		String result = null;
		try
		{
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			
            // Bytes are encoded as UTF-8, so the same text hashes the same
            // on every platform.
            md.update(strToDigest.getBytes(StandardCharsets.UTF_8));
            
            byte[] mdbytes = md.digest();
            result = byteArrayToHexString(mdbytes);
		}
		catch (NoSuchAlgorithmException e)
		{
			sLog.error("Cannot create Digest SHA-1", e);
		}
		return result;
	}
	
	private static String byteArrayToHexString(byte[] b) {
		  String result = "";
		  for (int i=0; i < b.length; i++) {
		    // Adding 0x100 forces three hex digits so substring(1) keeps a two-digit pair with its
		    // leading zero: byte 0x0a gives "10a", then "0a".
		    result +=
	          Integer.toString( ( b[i] & 0xff ) + 0x100, 16).substring( 1 );
		  }
		  return result;
	}
}
