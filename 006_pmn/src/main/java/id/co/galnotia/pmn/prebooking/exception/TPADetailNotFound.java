/*
 * Client-error exception raised with the CLIENT_ERROR_TPA_DETAIL_NOT_FOUND status, which its
 * no-argument constructor passes to the ClientErrorException base.
 */
package id.co.galnotia.pmn.prebooking.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.prebooking.constant.CustomStatus;

public class TPADetailNotFound extends ClientErrorException {
    
    public TPADetailNotFound() {
        super(CustomStatus.CLIENT_ERROR_TPA_DETAIL_NOT_FOUND);
    }
}
