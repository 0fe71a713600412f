/*
 * Reports a missing Gop by passing CustomStatus.GOP_NOT_FOUND to the CustomException constructor.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class GopNotFound extends CustomException{
    public GopNotFound() {
        super(CustomStatus.GOP_NOT_FOUND);
    }
}
