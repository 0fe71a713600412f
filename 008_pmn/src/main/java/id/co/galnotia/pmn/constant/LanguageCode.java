package id.co.galnotia.pmn.constant;

/**
 * The languages of the status messages; the code names the message-&lt;code&gt;.properties file.
 */
public enum LanguageCode {
    ID("id"),
    EN("en");

    private final String code;

    LanguageCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
