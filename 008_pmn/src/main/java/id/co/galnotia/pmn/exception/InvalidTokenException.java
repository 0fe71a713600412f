/*
 * Token exception with the INVALID_TOKEN status, catchable as ClientTokenException together with
 * expiry and unauthorized errors.
 */
package id.co.galnotia.pmn.exception;

import id.co.galnotia.pmn.constant.GeneralStatus;

public class InvalidTokenException extends ClientTokenException {
    public InvalidTokenException() {
        super(GeneralStatus.INVALID_TOKEN);
    }
}
