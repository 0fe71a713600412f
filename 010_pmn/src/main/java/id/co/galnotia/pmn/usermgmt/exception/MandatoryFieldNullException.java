/*
 * Reports a missing required field by passing the shared
 * GeneralStatus.CLIENT_ERROR_MANDATORY_FIELD_NULL to ClientErrorException, with no arguments.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class MandatoryFieldNullException extends ClientErrorException {

    public MandatoryFieldNullException() {
        super(GeneralStatus.CLIENT_ERROR_MANDATORY_FIELD_NULL);
    }
}
