/*
 * A ClientErrorException fixed to status CLIENT_NOT_FOUND, code 1; it takes no message or cause.
 */
package id.co.galnotia.pmn.casemgmt.exception;

import id.co.galnotia.pmn.casemgmt.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class ClientNotFoundException extends ClientErrorException {
	private static final long serialVersionUID = 1L;

	public ClientNotFoundException() {
		super(CustomStatus.CLIENT_ERROR_CLIENT_NOT_FOUND);
	}
}
