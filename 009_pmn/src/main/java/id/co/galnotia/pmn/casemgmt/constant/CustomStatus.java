package id.co.galnotia.pmn.casemgmt.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

/**
 * Statuses of the casemgmt exceptions that have no counterpart in integration.constant.CustomStatus (the sibling
 * port of this module), which 009 uses for the others.
 */
public enum CustomStatus implements IResponseStatus {

    CLIENT_ERROR_USER_DONT_HAVE_PRIVILEGE(1, "USER_DONT_HAVE_PRIVILEGE"),
    CLIENT_ERROR_USER_NOT_SUPPORTED_TPA(1, "USER_NOT_SUPPORTED_TPA"),
    CLIENT_ERROR_CLIENT_NOT_FOUND(1, "CLIENT_NOT_FOUND"),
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
