/*
 * Enum of two internal roles whose value() string is identical to the constant's own name.
 */
package id.co.galnotia.pmn.usermgmt.constant;

public enum UserRole {
    PMN_INTERNAL_A("PMN_INTERNAL_A"),
    PMN_INTERNAL_B("PMN_INTERNAL_B"),

    ;

    private String value;

    private UserRole(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

}
