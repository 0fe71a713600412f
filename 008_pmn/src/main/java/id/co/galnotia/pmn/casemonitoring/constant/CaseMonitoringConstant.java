/*
 * Repeats three values from ApplicationConstant as separate declarations, so each must be changed
 * in both places.
 */
package id.co.galnotia.pmn.casemonitoring.constant;

public class CaseMonitoringConstant {

    public static final String DEFAULT_HIT_BPM_URL = "http://10.171.86.22/pmn-bpmintf/rest/api";
    public static final String BUCKET_PRUTOPIA = "PRUTOPIA";
    public static final String ENTITY_CASE = "PmnCase";

}
