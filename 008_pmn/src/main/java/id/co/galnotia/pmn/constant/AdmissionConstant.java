/*
 * Holds the document type name used for pre-admission records.
 */
package id.co.galnotia.pmn.constant;

public class AdmissionConstant {

    public static final String DOCTYPE_PREADMISSION = "PmnPreAdmission";

}
