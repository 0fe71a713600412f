/*
 * Base for token and authorization failures. Its subclasses fix the status, while this class
 * accepts any status.
 */
package id.co.galnotia.pmn.exception;

import id.co.galnotia.pmn.constant.IResponseStatus;

public class ClientTokenException extends CustomException {
    public ClientTokenException(IResponseStatus status) {
        super(status);
    }
}
