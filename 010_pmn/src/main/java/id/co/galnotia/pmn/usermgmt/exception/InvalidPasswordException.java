/*
 * Reports a wrong password as a client error by passing CLIENT_ERROR_INCORRECT_PASSWORD to
 * ClientErrorException, with no arguments.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class InvalidPasswordException extends ClientErrorException{
    
    public InvalidPasswordException() {
        super(CustomStatus.CLIENT_ERROR_INCORRECT_PASSWORD);
    }

}
