/*
 * Checked exception for client-side errors that carries whichever response status the caller
 * supplies.
 */
package id.co.galnotia.pmn.exception;

import id.co.galnotia.pmn.constant.IResponseStatus;

public class ClientErrorException extends CustomException {
    public ClientErrorException(IResponseStatus status) {
        super(status);
    }
}
