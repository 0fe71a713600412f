/*
 * Extends ClientErrorException and passes it CustomStatus.CLIENT_ERROR_TPA_NOT_SUPPORT_OUTPATIENT
 * as its status.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class TpaNotSupportOutPatient extends ClientErrorException {

	private static final long serialVersionUID = 1L;

	public TpaNotSupportOutPatient() {
		super(CustomStatus.CLIENT_ERROR_TPA_NOT_SUPPORT_OUTPATIENT);
	}
}
