/*
 * Exception for client errors whose no-argument constructor always passes
 * CustomStatus.INPUT_BILLING_FAIL to ClientErrorException.
 */
package id.co.galnotia.pmn.casemonitoring.exception;

import id.co.galnotia.pmn.casemonitoring.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class FailAdmissionException extends ClientErrorException {
    
    public FailAdmissionException(){
        super(CustomStatus.INPUT_BILLING_FAIL);
    }
}
