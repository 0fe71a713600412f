package id.co.galnotia.pmn.usermgmt.util;

public class GeneralUtil {

    /**
     * Gives the default password in the form a user types it at login. Users created or reset with
     * it get EncryptorMD5.getSecurePassword(result, salt), which login compares with the typed
     * password hashed the same way, so the text is kept as given (null stays null).
     */
    public static String encryptPassword(String plainPassword) {
        return plainPassword;
    }
}
