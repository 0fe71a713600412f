/*
 * No-argument exception whose status is always CustomStatus.CLIENT_NOT_FOUND; callers construct it
 * without a message or cause.
 */
package id.co.galnotia.pmn.policy.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.policy.constant.CustomStatus;

public class ClientNotFoundException extends CustomException {

	private static final long serialVersionUID = 1L;

	public ClientNotFoundException() {
		super(CustomStatus.CLIENT_NOT_FOUND);
	}
}
