/*
 * Reports a missing document by passing CustomStatus.DOCUMENT_NOT_FOUND to the CustomException
 * constructor.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class DocNotFound extends CustomException{
    public DocNotFound() {
        super(CustomStatus.DOCUMENT_NOT_FOUND);
    }

}
