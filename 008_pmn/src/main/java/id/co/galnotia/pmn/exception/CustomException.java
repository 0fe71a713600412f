/*
 * Checked exception base that keeps a response status and uses the status's short code as the
 * exception message.
 */
package id.co.galnotia.pmn.exception;

import id.co.galnotia.pmn.constant.IResponseStatus;

public class CustomException extends Exception {

    private IResponseStatus status;

    public CustomException(IResponseStatus status) {
        // The status must not be null, because its short code is read before the field is
        // assigned.
        super(status.getShortCode());
        this.status = status;
    }

    public IResponseStatus getStatus() {
        return status;
    }

    public void setStatus(IResponseStatus status) {
        this.status = status;
    }
}
