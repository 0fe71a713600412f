/*
 * Defines the two reply statuses this module passes to ResponseUtil, pairing a numeric code from
 * the IResponseStatus constants with a short label.
 */
package id.co.galnotia.pmn.data.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum CustomStatus implements IResponseStatus {

    SUCCESS(CODE_SUCCESS, "SUCCESS"),
    FAIL(CODE_CLIENT_ERROR, "FAIL");

    CustomStatus(int code, String shortCode) {
        this.code = code;
        this.shortCode = shortCode;
    }

    private int code;
    private String shortCode;

    public int getCode() {
        return this.code;
    }

    public String getShortCode() {
        return this.shortCode;
    }

}
