/*
 * Response statuses for user management, each pairing a numeric code with a short code string
 * exposed through IResponseStatus. Client errors use code 1 and successes use code 0. Four login
 * failures share the short code INVALID_CREDENTIAL: unknown user, LDAP miss, wrong password and
 * inactive account. A caller reading only getShortCode cannot tell them apart, although the enum
 * constants themselves differ.
 */
package id.co.galnotia.pmn.usermgmt.constant;

import id.co.galnotia.pmn.constant.IResponseStatus;

public enum CustomStatus implements IResponseStatus {

    // CLIENT ERROR STATUS
    CLIENT_ERROR_EMAIL_REGISTERED(1, "EMAIL_REGISTERED"),
    CLIENT_ERROR_ACCOUNT_IS_LOCKED(1, "ACCOUNT_IS_LOCKED"),
    CLIENT_ERROR_LAST_LOGIN_ATTEMPT(1, "LOGIN_LAST_ATTEMPT"),
    CLIENT_ERROR_LOGIN_ATTEMPT_OVER(1, "LOGIN_ATTEMPT_OVER"),
    CLIENT_ERROR_USER_NOT_FOUND(1, "INVALID_CREDENTIAL"),
    CLIENT_ERROR_LDAP_NOT_FOUND(1, "INVALID_CREDENTIAL"),
    CLIENT_ERROR_INCORRECT_PASSWORD(1, "INVALID_CREDENTIAL"),
    CLIENT_ERROR_ACCOUNT_IS_NON_ACTIVE(1, "INVALID_CREDENTIAL"),
    CLIENT_ERROR_RESET_PASSWORD(1, "INVALID_MATCH_CRED"),
    /**
     * The only short code in lower case, so any comparison with it must match that case exactly.
     */
    CLIENT_ERROR_RESET_EMAIL(1, "invalid_cred_change_email"),
    CLIENT_ERROR_PASSWORD_ALREADY_USED(1, "INVALID_PASSWORD"),

    // SUCCESS STATUS
    SUCCESS_QUERY(0, "SUCCESS_QUERY"),
    SUCCESS_LOGIN(0, "LOGIN_SUCCESS"),
    SUCCESS_LOGOUT(0, "LOGOUT_SUCCESS"),
    SUCCESS_CHECK_TOKEN(0, "CHECK_TOKEN_SUCCESS"),
    SUCCESS_RESET_PASSWORD(0, "RESET_PASSWORD_SUCCESS"),
    SUCCESS_FORGOT_PASSWORD(0, "FORGOT_PASSWORD_SUCCESS"),
    SUCCESS_CHANGE_EMAIL(0, "CHANGE_EMAIL_SUCCESS"),
    SUCCESS_REFRESH(0, "REFRESH_TOKEN_SUCCESS"),
    SUCCESS_APPROVE_PENDING(0, "APPROVE_SUCCESS");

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
