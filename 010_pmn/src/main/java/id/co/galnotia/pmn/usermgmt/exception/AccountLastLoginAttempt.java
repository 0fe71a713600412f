/*
 * Signals a last-login-attempt client error by passing CLIENT_ERROR_LAST_LOGIN_ATTEMPT to
 * ClientErrorException; the constructor takes no arguments.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class AccountLastLoginAttempt extends ClientErrorException{
        
        public AccountLastLoginAttempt() {
            super(CustomStatus.CLIENT_ERROR_LAST_LOGIN_ATTEMPT);
        }
    
    }
