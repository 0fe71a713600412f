/*
 * Extends ClientErrorException with CLIENT_ERROR_HOSPITAL_NOT_REGISTERED_IN_PMN;
 * HospitalNotAssociated uses the same status but extends CustomException instead.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class HospitalNotRegisteredInPMN extends ClientErrorException{

	private static final long serialVersionUID = 1L;

	public HospitalNotRegisteredInPMN() {
		super(CustomStatus.CLIENT_ERROR_HOSPITAL_NOT_REGISTERED_IN_PMN);
	}
}
