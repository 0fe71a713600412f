/*
 * Produces a random salt and the salted MD5 hash of a password; the same salt and password always
 * give the same hash.
 */
package id.co.galnotia.pmn.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * Salted password hashes: the MD5 of the salt followed by the password, in hex.
 */
public class EncryptorMD5 {

	public static String getSalt() {
		// 16 random bytes encode to 24 Base64 characters.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		return Base64.getEncoder().encodeToString(salt);
	}

	public static String getSecurePassword(String passwordToHash, String salt) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// The salt's Base64 text is hashed first, not its decoded bytes.
			md.update(salt.getBytes(StandardCharsets.UTF_8));
			byte[] bytes = md.digest(passwordToHash.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Each of the 16 digest bytes becomes two lowercase hex digits, 32 characters in
				// all.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
