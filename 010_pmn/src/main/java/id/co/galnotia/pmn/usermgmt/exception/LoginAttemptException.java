/*
 * Reports exceeded login attempts by passing CLIENT_ERROR_LOGIN_ATTEMPT_OVER, shared with
 * AccountLoginAttemptOverException, to ClientErrorException.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class LoginAttemptException extends ClientErrorException{
    
    public LoginAttemptException() {
        super(CustomStatus.CLIENT_ERROR_LOGIN_ATTEMPT_OVER);
    }

}
