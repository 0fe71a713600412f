/*
 * Turns a stored Base64 ciphertext back into text with AES. The key is read from the environment
 * on every call.
 */
package id.co.galnotia.pmn.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts stored credentials: Base64 of AES with the 16-byte key from the setting CREDENTIAL_KEY.
 */
public class EncryptDecryptUtil {

	public static String decrypt(String encrypted) throws GeneralSecurityException {
		String key = System.getenv("CREDENTIAL_KEY");
		// Sixteen characters give a 16-byte AES-128 key when each one is a single byte in UTF-8; a
		// missing value or one of another length fails before any decryption.
		if (key == null || key.length() != 16) {
			throw new GeneralSecurityException("CREDENTIAL_KEY must be set to 16 characters");
		}
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
	}
}
