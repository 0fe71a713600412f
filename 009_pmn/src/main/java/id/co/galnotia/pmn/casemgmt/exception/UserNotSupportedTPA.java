/*
 * A ClientErrorException fixed to status USER_NOT_SUPPORTED_TPA, code 1; it takes no message or
 * cause.
 */
package id.co.galnotia.pmn.casemgmt.exception;

import id.co.galnotia.pmn.casemgmt.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class UserNotSupportedTPA extends ClientErrorException {
	private static final long serialVersionUID = 1L;

	public UserNotSupportedTPA() {
		super(CustomStatus.CLIENT_ERROR_USER_NOT_SUPPORTED_TPA);
	}
}
