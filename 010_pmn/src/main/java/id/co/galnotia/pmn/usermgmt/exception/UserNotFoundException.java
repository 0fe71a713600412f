/*
 * Reports a missing user by passing CLIENT_ERROR_USER_NOT_FOUND to CustomException, with no
 * arguments.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class UserNotFoundException extends CustomException {

    public UserNotFoundException() {
        super(CustomStatus.CLIENT_ERROR_USER_NOT_FOUND);
    }

}
