/*
 * Reports reuse of an earlier password by passing CLIENT_ERROR_PASSWORD_ALREADY_USED to
 * CustomException, with no arguments.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class ValidateHistoryPasswordException extends CustomException{

    public ValidateHistoryPasswordException() {
        super(CustomStatus.CLIENT_ERROR_PASSWORD_ALREADY_USED);
    }
}
