/*
 * Reports a locked account as a client error by passing CLIENT_ERROR_ACCOUNT_IS_LOCKED to
 * ClientErrorException, with no arguments.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class AccountLockedException extends ClientErrorException {
        
        public AccountLockedException() {
            super(CustomStatus.CLIENT_ERROR_ACCOUNT_IS_LOCKED);
        }
    
}
