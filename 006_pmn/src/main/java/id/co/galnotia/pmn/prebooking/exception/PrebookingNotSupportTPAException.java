/*
 * Client-error exception raised with the CLIENT_ERROR_PREBOOKING_NOT_SUPPORT_TPA status, which its
 * no-argument constructor passes to the ClientErrorException base.
 */
package id.co.galnotia.pmn.prebooking.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.prebooking.constant.CustomStatus;

public class PrebookingNotSupportTPAException extends ClientErrorException {
    
    public PrebookingNotSupportTPAException() {
        super(CustomStatus.CLIENT_ERROR_PREBOOKING_NOT_SUPPORT_TPA);
    }
}
