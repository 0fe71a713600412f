/*
 * Response statuses for case monitoring failures, each pairing a numeric code with a short code
 * that callers read through the IResponseStatus getters.
 */
package id.co.galnotia.pmn.casemonitoring.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum  CustomStatus implements IResponseStatus {

    INPUT_BILLING_FAIL(1, "INPUT_BILLING_FAIL"),
    /**
     * Every constant except INPUT_BILLING_FAIL uses code 2, so among those only the short code
     * tells them apart. The short codes of GENERATE_DOCUMENT_FAILED and the two TOP_UP constants
     * differ from their enum names.
     */
    CANNOT_SAVE_DATA(2, "CANNOT_SAVE_DATA"),
    BPM_UNREACHABLE(2, "BPM_UNREACHABLE"),
    GENERATE_DOCUMENT_FAILED(2, "GENERATED_DOCUMENT_FAILED"),
    TOP_UP_NOT_CREATE(2, "TOP_UP_DOCUMENT_NOT_CREATED"),
    TOP_UP_NOT_FOUND(2, "TOP_UP_DOCUMENT_NOT_FOUND"),
    ;

    CustomStatus(int code, String shortCode){
        this.code = code;
        this.shortCode = shortCode;
    }

    private int code;
    private String shortCode;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getShortCode() {
        return shortCode;
    }
}
