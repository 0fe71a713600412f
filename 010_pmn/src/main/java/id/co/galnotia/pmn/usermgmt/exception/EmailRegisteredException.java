/*
 * Reports an already registered email by passing CLIENT_ERROR_EMAIL_REGISTERED to CustomException,
 * not to ClientErrorException.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class EmailRegisteredException extends CustomException{
    
    public EmailRegisteredException() {
        super(CustomStatus.CLIENT_ERROR_EMAIL_REGISTERED);
    }

}
