/*
 * A ClientErrorException fixed to status USER_DONT_HAVE_PRIVILEGE, code 1; it takes no message or
 * cause.
 */
package id.co.galnotia.pmn.casemgmt.exception;

import id.co.galnotia.pmn.casemgmt.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class UserDontHavePrivilege extends ClientErrorException {
	private static final long serialVersionUID = 1L;

	public UserDontHavePrivilege() {
		super(CustomStatus.CLIENT_ERROR_USER_DONT_HAVE_PRIVILEGE);
	}
}
