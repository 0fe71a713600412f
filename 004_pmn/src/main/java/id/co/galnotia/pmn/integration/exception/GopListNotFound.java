/*
 * Reports a missing Gop list by passing CustomStatus.GOP_LIST_NOT_FOUND to the CustomException
 * constructor.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class GopListNotFound extends CustomException{
    public GopListNotFound() {
        super(CustomStatus.GOP_LIST_NOT_FOUND);
    }
}
