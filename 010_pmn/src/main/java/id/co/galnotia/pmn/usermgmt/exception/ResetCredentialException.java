/*
 * Reports a failed password reset by passing CLIENT_ERROR_RESET_PASSWORD to CustomException, with
 * no arguments.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class ResetCredentialException extends CustomException {

    public ResetCredentialException() {
        super(CustomStatus.CLIENT_ERROR_RESET_PASSWORD);
    }

}
