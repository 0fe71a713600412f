/*
 * CancelRegistrationOperation throws this after it writes the missing field names into the reply;
 * it carries MANDATORY_FIELDS_NOT_COMPLETE.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class MandatoryFieldsException extends CustomException {

    public MandatoryFieldsException() {
        super(CustomStatus.MANDATORY_FIELDS_NOT_COMPLETE);
    }
}
