/*
 * Enum of two record statuses, each carrying a display string; NON_ACTIVE's string contains a
 * space.
 */
package id.co.galnotia.pmn.usermgmt.constant;

public enum StatusModelType {
    ACTIVE("ACTIVE"),

    NON_ACTIVE("NON ACTIVE"),

    ;

    private String value;

    private StatusModelType(String value) {
        this.value = value;
    }


    public String value() {
        return value;
    }


}
