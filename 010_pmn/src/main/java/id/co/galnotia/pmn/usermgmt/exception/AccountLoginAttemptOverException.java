/*
 * Reports too many login attempts by passing CLIENT_ERROR_LOGIN_ATTEMPT_OVER to
 * ClientErrorException, the same status LoginAttemptException uses.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class AccountLoginAttemptOverException extends ClientErrorException{

    public AccountLoginAttemptOverException() {
        super(CustomStatus.CLIENT_ERROR_LOGIN_ATTEMPT_OVER);
    }
    
}
