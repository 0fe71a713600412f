/*
 * Holds process-wide constants for user management: operation identifiers, document type tags,
 * filter keywords, and the bucket name that QueryConstant formats into its queries. A static
 * initializer runs once, when the class is first loaded. It reads ldapServer, ldapPort and
 * ldapSetting from ldap.properties on the classpath, then assigns the LDAP directory names and the
 * default web-admin settings key. Every field is static, so all callers share one copy.
 */
package id.co.galnotia.pmn.usermgmt.constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ApplicationConstant {
    /**
     * QueryConstant's queryXxx methods substitute this for %1$s. Several queries there also name
     * the bucket literally, so the two must stay in step.
     */
    public static final String BUCKET_NAME = "PRUTOPIA";
    /**
     * Operation identifiers, each the string pmn followed by an action name. The plural forms,
     * such as OP_UPDATE_ROLES, are distinct identifiers from the singular ones.
     */
    public static String OP_CREATE_ROLE = "pmnCreateUserRole";
    public static String OP_READ_ROLE = "pmnReadUserRole";
    public static String OP_FIND_ROLE = "pmnFindUserRole";
    public static String OP_UPDATE_ROLE = "pmnUpdateUserRole";
    public static String OP_UPDATE_ROLES = "pmnUpdateUserRoles";
    public static String OP_DELETE_ROLE = "pmnDeleteUserRole";
    public static String OP_DELETE_ROLES = "pmnDeleteUserRoles";
    public static String OP_CREATE_GROUP = "pmnCreateUserGroup";
    public static String OP_READ_GROUP = "pmnReadUserGroup";
    public static String OP_FIND_GROUP = "pmnFindUserGroup";
    public static String OP_UPDATE_GROUP = "pmnUpdateUserGroup";
    public static String OP_UPDATE_GROUPS = "pmnUpdateUserGroups";
    public static String OP_DELETE_GROUP = "pmnDeleteUserGroup";
    public static String OP_DELETE_GROUPS = "pmnDeleteUserGroups";
    public static String OP_CREATE_DIVISION = "pmnCreateUserDivision";
    public static String OP_READ_DIVISION = "pmnReadUserDivision";
    public static String OP_FIND_DIVISION = "pmnFindUserDivision";
    public static String OP_UPDATE_DIVISION = "pmnUpdateUserDivision";
    public static String OP_UPDATE_DIVISIONS = "pmnUpdateUserDivisions";
    public static String OP_DELETE_DIVISION = "pmnDeleteUserDivision";
    public static String OP_DELETE_DIVISIONS = "pmnDeleteUserDivisions";
    public static String OP_CREATE_USER = "pmnCreateUser";
    public static String OP_READ_USER = "pmnReadUser";
    public static String OP_FIND_USER = "pmnFindUser";
    public static String OP_UPDATE_USER = "pmnUpdateUser";
    public static String OP_UPDATE_USERS = "pmnUpdateUsers";
    public static String OP_DELETE_USER = "pmnDeleteUser";
    public static String OP_DELETE_USERS = "pmnDeleteUsers";
    public static String OP_LOCK_USERS = "pmnLockUsers";
    public static String OP_FIND_HOSPITAL = "pmnFindHospital";
    public static String OP_READ_GENERAL = "pmnGeneralRead";
    public static String OP_UPDATE_GENERAL = "pmnGeneralUpdate";
    public static String OP_RESET_CRED = "pmnResetPassword";
    public static String OP_FORGOT_CRED = "pmnForgotPassword";
    public static String OP_CHANGE_EMAIL = "pmnChangeEmail";
    public static String OP_READ_PENDING = "pmnReadPending";
    public static String OP_FIND_PENDING = "pmnFindPending";
    public static String OP_ACTIVATE_PENDING = "pmnActivatePending";
    public static String OP_FIND_AUDITLOG = "pmnFindAuditlog";
    public static String OP_READ_AUDITLOG = "pmnReadAuditlog";
    public static String OP_LOGIN_USER = "pmnLoginUser";
    public static String OP_CHECK_TOKEN = "pmnCheckToken";
    public static String OP_REFRESH_TOKEN = "pmnRefreshToken";
    public static String OP_LOGOUT_USER = "pmnLogoutUser";
    public static String OP_API_GET_TOKEN = "pmnApiGetToken";
    public static String OP_REMOVE_SESSION_ID = "pmnRemoveSessionIdUser";
    public static String OP_UPDATE_SESSION_ID = "pmnUpdateSessionIdUser";

    /**
     * Values stored in a document's type_ field. QueryConstant's WHERE clauses match the same
     * literals, for example type_ = 'PmnUser'.
     */
    public static String DOCTYPE_ROLE = "PmnUserRole";
    public static String DOCTYPE_GROUP = "PmnUserGroup";
    public static String DOCTYPE_DIVISION = "PmnUserDivision";
    public static String DOCTYPE_USER = "PmnUser";
    /**
     * Pending approvals and audit entries share the type PmnAuditLog. QueryConstant tells them
     * apart by the pending flag: true for pending items, false for audit-log rows.
     */
    public static String DOCTYPE_PENDING = "PmnAuditLog";
    public static String DOCTYPE_AUDITLOG = "PmnAuditLog";
    public static String DOCTYPE_GENERAL_SETTINGS = "PmnGeneralSettings";

    /**
     * Matches the literal that getAllHospitalByName compares with docType; hospital documents
     * carry docType rather than type_.
     */
    public static String ENTITY_TYPE_HOSPITAL = "Hospital";

    /**
     * Filled only by the static initializer below. It stays empty when ldap.properties is not on
     * the classpath.
     */
    public static final Properties properties = new Properties();

    /**
     * LDAP_HOST, LDAP_PORT and LDAP come from ldap.properties. The other four are fixed strings
     * that the static initializer assigns regardless of the file's contents.
     */
    public static String LDAP_HOST;
    public static int LDAP_PORT;
    public static boolean LDAP;
    public static String LDAP_BASEDN;
    public static String LDAP_BIND;
    public static String LDAP_ADMIN_DN;
    public static String LDAP_ADMIN_PASS;

    /**
     * Has the shape of a document key beginning with the PmnGeneralSettings type name.
     */
    public static String DEFAULT_WEBADMIN_SETTING;

    public static final String FILTER_STATUS_ACTIVE = "ACTIVE";
    /**
     * The inactive status contains a space, so comparisons must use "NON ACTIVE" exactly.
     */
    public static final String FILTER_STATUS_NOT_ACTIVE = "NON ACTIVE";

    /**
     * The group_ and role_ prefixes match the aliases used in QueryConstant's group and role
     * queries, so filters built from them fit those queries.
     */
    public static final String FILTER_LHS_GROUP = "group_.status";
    public static final String FILTER_LHS_ROLE = "role_.status";
    public static final String FILTER_OPERATION_CONTAINT = "contains";
    public static final String FILTER_OPERATION_EQUAL = "equal";
    public static final String FILTER_Value = "value";
    public static final String FILTER_OR = "OR";
    public static final String FILTER_AND = "AND";

    static {
        // getResourceAsStream yields null when the file is absent. Try-with-resources accepts a
        // null resource and skips closing it, and the null check skips load, which leaves
        // properties empty.
        try (InputStream in = ApplicationConstant.class.getClassLoader().getResourceAsStream("ldap.properties")) {
            if (in != null) properties.load(in);
            LDAP_HOST = properties.getProperty("ldapServer");
            try {
                // Integer.valueOf throws NumberFormatException for a missing or non-numeric value
                // such as null or "abc". That exception is caught, so LDAP_PORT keeps its default
                // of 0; "389" gives 389.
                LDAP_PORT = Integer.valueOf(properties.getProperty("ldapPort"));
            } catch (NumberFormatException e) {
            }
            // parseBoolean ignores case and returns false for null. So "TRUE" gives true, while a
            // missing key or "yes" gives false.
            LDAP = Boolean.parseBoolean(properties.getProperty("ldapSetting"));
        } catch (IOException e) {
        }

        // These lines run after the try block and outside it, so they are set even when loading
        // fails, and ldap.properties cannot change them.
        LDAP_BASEDN = "ou=branch,dc=portal,dc=example";
        LDAP_BIND = "cn";
        LDAP_ADMIN_DN = "cn=admin,dc=portal,dc=example";
        LDAP_ADMIN_PASS = "<LDAP_ADMIN_PASSWORD>";

        DEFAULT_WEBADMIN_SETTING = "PmnGeneralSettings::WEB_ADMIN:Pru::Hospital::000000";
    }
}
