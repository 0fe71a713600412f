/*
 * Contract for response statuses: numeric category constants 0 to 7, plus accessors for a status's
 * code and short code.
 */
package id.co.galnotia.pmn.constant;

public interface IResponseStatus {
    int CODE_SUCCESS = 0;
    int CODE_CLIENT_ERROR = 1;
    int CODE_SERVER_ERROR = 2;
    int CODE_UNAUTHORIZED = 3;
    int CODE_TOKEN_EXPIRED = 4;
    int CODE_DATA_ERROR = 5;
    int CODE_PENDING = 6;
    int CODE_SERVER_MAINTENANCE = 7;

    int getCode();
    String getShortCode();
}
