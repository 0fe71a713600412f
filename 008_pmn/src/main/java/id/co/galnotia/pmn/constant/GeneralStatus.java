/*
 * Response statuses that pair a numeric category code from IResponseStatus with a short text code.
 * Several statuses share one category, so callers must compare shortCode or the constant itself to
 * tell them apart.
 */
package id.co.galnotia.pmn.constant;

public enum GeneralStatus implements IResponseStatus {
    /**
     * The five success variants all carry code 0 and differ only in their short code.
     */
    SUCCESS(CODE_SUCCESS, "SUCCESS"),
    SUCCESS_CREATE(CODE_SUCCESS, "SUCCESS_CREATE"),
    SUCCESS_READ(CODE_SUCCESS, "SUCCESS_READ"),
    SUCCESS_UDPATE(CODE_SUCCESS, "SUCCESS_UPDATE"),
    SUCCESS_DELETE(CODE_SUCCESS, "SUCCESS_DELETE"),
    CLIENT_ERROR(CODE_CLIENT_ERROR, "CLIENT_ERROR"),
    SERVER_ERROR(CODE_SERVER_ERROR,"SERVER_ERROR"),
    CLIENT_ERROR_MANDATORY_FIELD_NULL(CODE_CLIENT_ERROR, "MANDATORY_FIELD_NULL"),
    CLIENT_ERROR_INVALID_MESSAGE_FORMAT(CODE_CLIENT_ERROR, "INVALID_MESSAGE_FORMAT"),
    CLIENT_ERROR_INVALID_QUERY_FORMAT(CODE_CLIENT_ERROR,"INVALID_QUERY_FORMAT"),
    /**
     * DATA_NOT_FOUND falls under the data-error category, while DATA_NOT_FOUND_MSG and
     * POLICY_NOT_FOUND use the client-error category with their own short codes.
     */
    DATA_NOT_FOUND(CODE_DATA_ERROR, "DATA_NOT_FOUND"),
    /**
     * Three statuses share unauthorized code 3, while token expiry has its own code 4.
     */
    INVALID_TOKEN(CODE_UNAUTHORIZED, "INVALID_TOKEN"),
    INVALID_SIGNATURE(CODE_UNAUTHORIZED, "INVALID_SIGNATURE"),
    UNAUTHORIZED(CODE_UNAUTHORIZED, "UNAUTHORIZED"),
    TOKEN_EXPIRED(CODE_TOKEN_EXPIRED, "TOKEN_EXPIRED"),
    DATA_ERROR(CODE_DATA_ERROR, "CODE_DATA_ERROR"),
    DATA_PENDING(CODE_PENDING, "DATA_PENDING"),
    DATA_NOT_FOUND_MSG(CODE_CLIENT_ERROR, "DOCUMENT_NOT_FOUND"),
    MAX_USAGE(CODE_CLIENT_ERROR, "MAX_USAGE_REACHED"),
    SERVER_MAINTENANCE(CODE_SERVER_MAINTENANCE, "SERVER_MAINTENANCE"),
    POLICY_NOT_FOUND(CODE_CLIENT_ERROR, "POLICY_NOT_FOUND");

    private int code;
    private String shortCode;

    GeneralStatus(int code,String shortCode){
        this.code = code;
        this.shortCode=shortCode;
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
