/*
 * Always raises CustomStatus.RIDER_VALID_NOT_FOUND via CustomException; there is just one
 * constructor and it takes no arguments.
 */
package id.co.galnotia.pmn.policy.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.policy.constant.CustomStatus;

public class RiderValidNotFound extends CustomException {

	private static final long serialVersionUID = 1L;

	public RiderValidNotFound() {
		super(CustomStatus.RIDER_VALID_NOT_FOUND);
	}
}
