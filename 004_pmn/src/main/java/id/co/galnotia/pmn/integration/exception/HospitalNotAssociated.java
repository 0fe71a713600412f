/*
 * A CustomException that reuses CustomStatus.CLIENT_ERROR_HOSPITAL_NOT_REGISTERED_IN_PMN, the same
 * status HospitalNotRegisteredInPMN passes to ClientErrorException.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class HospitalNotAssociated extends CustomException {
	private static final long serialVersionUID = 1L;

	public HospitalNotAssociated() {
		super(CustomStatus.CLIENT_ERROR_HOSPITAL_NOT_REGISTERED_IN_PMN);
	}
}
