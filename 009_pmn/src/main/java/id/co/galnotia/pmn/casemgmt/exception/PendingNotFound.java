/*
 * A CustomException fixed to status PENDING_NOT_FOUND, code 5; it takes no message or cause.
 */
package id.co.galnotia.pmn.casemgmt.exception;

import id.co.galnotia.pmn.casemgmt.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class PendingNotFound extends CustomException {
	private static final long serialVersionUID = 1L;

	public PendingNotFound() {
		super(CustomStatus.PENDING_NOT_FOUND);
	}
}
