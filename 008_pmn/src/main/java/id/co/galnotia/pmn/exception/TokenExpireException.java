/*
 * Token exception with the TOKEN_EXPIRED status, which has code 4 rather than unauthorized code 3.
 */
package id.co.galnotia.pmn.exception;

import id.co.galnotia.pmn.constant.GeneralStatus;

public class TokenExpireException extends ClientTokenException {
    public TokenExpireException() {
        super(GeneralStatus.TOKEN_EXPIRED);
    }
}
