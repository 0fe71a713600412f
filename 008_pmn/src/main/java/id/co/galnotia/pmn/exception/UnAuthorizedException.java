/*
 * Token exception with the generic UNAUTHORIZED status, which has category code 3.
 */
package id.co.galnotia.pmn.exception;

import id.co.galnotia.pmn.constant.GeneralStatus;

public class UnAuthorizedException extends ClientTokenException {
    public UnAuthorizedException() {
        super(GeneralStatus.UNAUTHORIZED);
    }
}
