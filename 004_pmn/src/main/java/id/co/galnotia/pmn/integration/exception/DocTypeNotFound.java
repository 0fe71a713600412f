/*
 * Reports an unknown document type by passing CustomStatus.DOCUMENT_TYPE_NOT_FOUND to the
 * CustomException constructor.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class DocTypeNotFound extends CustomException{

    public DocTypeNotFound() {
        super(CustomStatus.DOCUMENT_TYPE_NOT_FOUND);
    }
    
}
