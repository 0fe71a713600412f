/*
 * Admission status codes kept as numeric strings, one for registration and one for updating its
 * data.
 */
package id.co.galnotia.pmn.integration.constant;

public class StatusAdmissionConstant {

    public static final String REGISTRASI = "100";
    public static final String UPDATE_DATA_REGISTRASI = "101";

}
