/*
 * String constants for building filter expressions: left-hand field paths on status, operation
 * names ("contains", "equal"), a value key, and the "OR"/"AND" words that join conditions.
 */
package id.co.galnotia.pmn.usermgmt.constant;

public class UserConstant {

    public static final String FILTER_STATUS_ACTIVE = "ACTIVE";
    public static final String FILTER_LHS_GROUP = "group_.status";
    public static final String FILTER_LHS_ROLE = "role_.status";
    public static final String FILTER_OPERATION_CONTAINT = "contains";
    public static final String FILTER_OPERATION_EQUAL = "equal";
    public static final String FILTER_Value = "value";

    public static final String FILTER_OR = "OR";
    public static final String FILTER_AND = "AND";


}
