/*
 * Defines the same three string values that ApplicationConstant defines under other names: the BPM
 * URL, the bucket name and the case entity name.
 */
package id.co.galnotia.pmn.casedischarge.constant;

public class CaseDischargeConstant {
    public static final String DEFAULT_HIT_BPM_URL = "http://10.171.86.22/pmn-bpmintf/rest/api";
    public static final String BUCKET_PRUTOPIA = "PRUTOPIA";
    public static final String ENTITY_CASE = "PmnCase";
}
