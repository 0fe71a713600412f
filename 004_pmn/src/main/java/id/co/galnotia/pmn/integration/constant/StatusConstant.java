/*
 * Pairs each status code with a description, "00" with Success and "09" with Not Success, plus a
 * separate ACK marker; as strings, the leading zero is kept.
 */
package id.co.galnotia.pmn.integration.constant;

public class StatusConstant {

    public static final String STATUS_CODE_SUCCESS = "00";
    public static final String STATUS_DESCRIPTION_SUCCESS = "Success";

    public static final String STATUS_CODE_NOT_SUCCESS = "09";
    public static final String STATUS_DESCRIPTION_NOT_SUCCESS = "Not Success";

    public static final String STATUS_ACK = "ACK";
}
