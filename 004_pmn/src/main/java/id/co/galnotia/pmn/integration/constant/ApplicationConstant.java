/*
 * Holds shared string keys: the service types grouped as accident cases, type codes for blank
 * document templates, document operation names and API operation names, which SecurityConstant
 * reuses for its permission list.
 */
package id.co.galnotia.pmn.integration.constant;

public class ApplicationConstant {

    /**
     * Two of the seven ServiceTypeConstant values; the other five are not in this accident group.
     */
    public static final String[] TYPE_OF_SERVICE_ACCIDENT = {"accident", "postAccident"};

    public static final String TYPE_DAILY_MONITORING_BLANK = "daily-monitoring-blank-pmnothdoc";
    public static final String TYPE_INFORM_CONSENT_BLANK = "inform-consent-nonttd-pmnothdoc";
    public static final String TYPE_CHRONOLOGICAL_ACCIDENT_BLANK = "chronological-accident-blank-pmnothdoc";

    public static final String OP_GENERATE_DOCUMENT_INTERFACE = "pmnDocumentGenerate";
    public static final String OP_DOCUMENT_UPLOAD = "pmnUploadDocument";
    public static final String OP_DOCUMENT_DOWNLOAD = "pmnDocumentDownload";

    /**
     * API names are plain strings, so a new one must also be added to
     * SecurityConstant.PERMISSION_API for that permission to cover it.
     */
    public static final String API_CHECK_ELIGIBILITY = "pmnCheckEligibilityIntegration";
    public static final String API_SUBMIT_REGISTRATION = "pmnApiSubmitRegistration";
    public static final String API_CANCEL_REGISTRATION = "pmnApiCancelRegistration";
    public static final String API_SUBMIT_APPROVAL_TINDAKAN = "pmnApiSubmitApprovalTindakan";
    public static final String API_UPDATE_STATUS = "pmnApiUpdateStatus";
    public static final String API_UPLOAD_DOCUMENT = "pmnApiUploadDocument";
    public static final String API_DOWNLOAD_DOCUMENT = "pmnApiDownloadDocument";
    public static final String API_SUBMIT_CLAIM = "pmnApiSubmitClaim";

}
