/*
 * Names the service-type strings; ACCIDENT and POST_ACCIDENT equal the entries of
 * ApplicationConstant.TYPE_OF_SERVICE_ACCIDENT, so the two must stay aligned.
 */
package id.co.galnotia.pmn.integration.constant;

public class ServiceTypeConstant {

    public static final String POST_HOSPITALIZATION = "postHospitalization";
    public static final String POST_ACCIDENT = "postAccident";
    public static final String POST_SURGERY = "postSurgery";
    public static final String HEMODIALYSIS = "hemodialysis";
    public static final String CANCER = "cancer";
    public static final String ACCIDENT = "accident";
    public static final String SURGERY = "surgery";

}
