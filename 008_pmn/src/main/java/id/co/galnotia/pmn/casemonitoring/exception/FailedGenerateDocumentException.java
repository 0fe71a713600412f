/*
 * Exception for client errors whose no-argument constructor always passes
 * CustomStatus.GENERATE_DOCUMENT_FAILED to ClientErrorException, so callers cannot choose the
 * status.
 */
package id.co.galnotia.pmn.casemonitoring.exception;

import id.co.galnotia.pmn.casemonitoring.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class FailedGenerateDocumentException extends ClientErrorException {
    
    public FailedGenerateDocumentException(){
        super(CustomStatus.GENERATE_DOCUMENT_FAILED);
   }
}
