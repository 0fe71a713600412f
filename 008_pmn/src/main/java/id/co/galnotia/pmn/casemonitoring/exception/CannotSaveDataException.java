/*
 * Exception for client errors whose no-argument constructor always passes
 * CustomStatus.CANNOT_SAVE_DATA to ClientErrorException.
 */
package id.co.galnotia.pmn.casemonitoring.exception;

import id.co.galnotia.pmn.casemonitoring.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class CannotSaveDataException extends ClientErrorException {
    public CannotSaveDataException(){
        super(CustomStatus.CANNOT_SAVE_DATA);
    }
}
