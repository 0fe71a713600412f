/*
 * Exception for client errors whose no-argument constructor always passes
 * CustomStatus.BPM_UNREACHABLE to ClientErrorException.
 */
package id.co.galnotia.pmn.casemonitoring.exception;

import id.co.galnotia.pmn.casemonitoring.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class BpmUnreachableException extends ClientErrorException {
    public BpmUnreachableException(){
        super(CustomStatus.BPM_UNREACHABLE);
    }
}
