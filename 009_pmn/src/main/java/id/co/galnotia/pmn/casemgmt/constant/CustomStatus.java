package id.co.galnotia.pmn.casemgmt.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

/**
 * Case management statuses, after integration.constant.CustomStatus (the sibling port of this module), with the
 * statuses of the casemgmt exceptions that have no counterpart there.
 */
public enum CustomStatus implements IResponseStatus {

    CLIENT_ERROR_HOSPITAL_NOT_SUPPORT_TPA(1, "HOSPITAL_NOT_SUPPORT_TPA"),
    CLIENT_ERROR_HOSPITAL_NOT_REGISTERED_IN_PMN(1, "HOSPITAL_NOT_REGISTERED_IN_PMN"),
    CLIENT_ERROR_TPA_NOT_SUPPORT_OUTPATIENT(1, "TPA_NOT_SUPPORT_OUTPATIENT"),
    CLIENT_ERROR_USER_DONT_HAVE_PRIVILEGE(1, "USER_DONT_HAVE_PRIVILEGE"),
    CLIENT_ERROR_USER_NOT_SUPPORTED_TPA(1, "USER_NOT_SUPPORTED_TPA"),
    CLIENT_ERROR_CLIENT_NOT_FOUND(1, "CLIENT_NOT_FOUND"),
    BPM_UNREACHABLE(1, "BPM_UNREACHABLE"),
    SERVICE_TYPE_NOT_FOUND(5, "SERVICE_TYPE_NOT_FOUND"),
    MANDATORY_DOCUMENTS_NOT_COMPLETE(5, "MANDATORY_DOCUMENTS_NOT_COMPLETE"),
    AMENDMENT_NOT_FOUND(5, "AMENDMENT_NOT_FOUND"),
    PENDING_NOT_FOUND(5, "PENDING_NOT_FOUND"),
    SUSPEND_DOCUMENT_NOT_FOUND(5, "SUSPEND_DOCUMENT_NOT_FOUND");

    private int code;
    private String shortCode;

    CustomStatus(int code, String shortCode) {
        this.code = code;
        this.shortCode = shortCode;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public String getShortCode() {
        return this.shortCode;
    }
}
