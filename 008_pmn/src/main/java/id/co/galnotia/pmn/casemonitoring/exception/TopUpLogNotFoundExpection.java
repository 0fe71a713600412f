/*
 * Exception for client errors whose no-argument constructor always passes
 * CustomStatus.TOP_UP_NOT_FOUND to ClientErrorException, so callers cannot choose the status.
 */
package id.co.galnotia.pmn.casemonitoring.exception;

import id.co.galnotia.pmn.casemonitoring.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class TopUpLogNotFoundExpection extends ClientErrorException {
    
    public TopUpLogNotFoundExpection(){
        super(CustomStatus.TOP_UP_NOT_FOUND);
   }
}
