/*
 * Extends ClientErrorException rather than CustomException and passes it
 * CustomStatus.CLIENT_ERROR_HOSPITAL_NOT_SUPPORT_TPA as its status.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class HospitalNotSupportTPAException extends ClientErrorException {

	private static final long serialVersionUID = 1L;

	public HospitalNotSupportTPAException() {
		super(CustomStatus.CLIENT_ERROR_HOSPITAL_NOT_SUPPORT_TPA);
	}
}
