package id.co.galnotia.pmn.usermgmt.constant;

/**
 * The kinds of user a login yields; value() equals the name and also names the general settings
 * documents (PmnGeneralSettings::SUPER_ADMIN, PmnGeneralSettings::WEB_ADMIN:<hospitalId>).
 */
public enum UserType {
    SUPER_ADMIN("SUPER_ADMIN"),
    WEB_ADMIN("WEB_ADMIN"),
    CASUAL_ADMIN("CASUAL_ADMIN"),
    MASTER_ADMIN("MASTER_ADMIN"),
    API_CLIENT("API_CLIENT"),

    ;

    private String value;

    private UserType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
