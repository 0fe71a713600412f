/*
 * Reports a failed email reset by passing CLIENT_ERROR_RESET_EMAIL to CustomException, with no
 * arguments.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class ResetEmailException extends CustomException {

    public ResetEmailException() {
        super(CustomStatus.CLIENT_ERROR_RESET_EMAIL);
    }

}
