/*
 * Defines two response statuses, SUCCESS with code 0 and FAIL with code 1, each exposing its
 * number and short text through IResponseStatus.
 */
package id.co.galnotia.pmn.docext.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum CustomStatus implements IResponseStatus {
    SUCCESS(0, "SUCCESS"),
    FAIL(1, "FAIL");

    private int code;
    private String shortCode;

    CustomStatus(int code, String shortCode) {
        this.code = code;
        this.shortCode = shortCode;
    }
    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getShortCode() {
        return shortCode;
    }


}
