/*
 * Reports a non-active account as a client error by passing CLIENT_ERROR_ACCOUNT_IS_NON_ACTIVE to
 * ClientErrorException, with no arguments.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class AccountNonActiveException extends ClientErrorException{

    public AccountNonActiveException() {
        super(CustomStatus.CLIENT_ERROR_ACCOUNT_IS_NON_ACTIVE);
    }
}
