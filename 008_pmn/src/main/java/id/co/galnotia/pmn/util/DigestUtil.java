/*
 * Turns strings into uppercase hex digests and builds random strings from fixed alphabets. The
 * three hash methods share one pattern: get a MessageDigest for a named algorithm, digest the
 * string's bytes and print them as hex, or log and return null if the algorithm is unavailable.
 * AdmissionUtil draws its admission ids from randomAlphaNumeric.
 */
package id.co.galnotia.pmn.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DigestUtil
{
    private static Logger sLog = LoggerFactory.getLogger(DigestUtil.class);
    /**
     * 36 symbols, uppercase letters then digits, so a six-character string has 36^6 =
     * 2,176,782,336 possible values.
     */
    private static final String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String ALPHA_NUMERIC_CASE_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    
    public static String getSha1Hex(String s)
    {
        MessageDigest md = null;
        
        try {
            md = MessageDigest.getInstance("SHA-1");
            // getBytes uses the JVM default charset, so the same non-ASCII text can hash
            // differently on JVMs with different defaults.
            byte[] hashed = md.digest(s.getBytes());
            
            // printHexBinary writes two uppercase hex characters per byte, e.g. 40 characters for
            // SHA-1's 20-byte digest.
            return DatatypeConverter.printHexBinary(hashed);
        } catch (NoSuchAlgorithmException e) {
            sLog.error("Algorithm not found", e);
        }
        
        return null;
    }
    
    public static String getMd5Hex(String s)
    {
        MessageDigest md = null;
        
        try {
            md = MessageDigest.getInstance("MD5");
            byte[] hashed = md.digest(s.getBytes());
            
            return DatatypeConverter.printHexBinary(hashed);
        } catch (NoSuchAlgorithmException e) {
            sLog.error("Algorithm not found", e);
        }
        
        return null;
    }
    
    public static String getSha256Hex(String s)
    {
        MessageDigest md = null;
        
        try {
            md = MessageDigest.getInstance("SHA-256");
            byte[] hashed = md.digest(s.getBytes());
            
            return DatatypeConverter.printHexBinary(hashed);
        } catch (NoSuchAlgorithmException e) {
            sLog.error("Algorithm not found", e);
        }
        
        return null;
    }
    
    public static String randomAlphaNumeric(int count) {
		 StringBuilder builder = new StringBuilder();
		 // The post-decrement test runs the body exactly count times for a non-negative count,
		 // e.g. count 3 runs with 3, 2 and 1, and count 0 returns an empty string.
		 while (count-- != 0) {
		 // nextInt(36) gives a uniform index from 0 to 35, using a new SecureRandom for each
		 // character.
		 int character = (int)(new SecureRandom().nextInt(ALPHA_NUMERIC_STRING.length()));
		 builder.append(ALPHA_NUMERIC_STRING.charAt(character));
		 }
		 return builder.toString();
		}
    
    public static String randomAlphaNumericCase(int count) {
		 StringBuilder builder = new StringBuilder();
		 while (count-- != 0) {
		 // Same as randomAlphaNumeric, but it picks from 62 symbols because lowercase letters are
		 // added.
		 int character = (int)(new SecureRandom().nextInt(ALPHA_NUMERIC_CASE_STRING.length()));
		 builder.append(ALPHA_NUMERIC_CASE_STRING.charAt(character));
		 }
		 return builder.toString();
		}
}
