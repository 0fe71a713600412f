/*
 * Defines two response statuses, each pairing a numeric code with a short text code through the
 * IResponseStatus getters.
 */
package id.co.galnotia.pmn.dailymonitoring.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum CustomStatus implements IResponseStatus {
    /**
     * Both entries carry code 1, so only the short code tells them apart.
     */
    BPM_UNREACHABLE(1,"BPM_UNREACHABLE"), CASE_NOT_FOUND(1,"CASE_NOT_FOUND");

    private int code;
    private String shortCode;

    CustomStatus(int code, String shortCode) {
        this.code = code;
        this.shortCode = shortCode;
    }

    public int getCode() {
        return code;
    }

    public String getShortCode() {
        return shortCode;
    }
}
