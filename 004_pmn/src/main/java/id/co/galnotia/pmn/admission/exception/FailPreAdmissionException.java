package id.co.galnotia.pmn.admission.exception;

import id.co.galnotia.pmn.admission.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class FailPreAdmissionException extends ClientErrorException {
	private static final long serialVersionUID = 1L;

	public FailPreAdmissionException() {
		super(CustomStatus.CLIENT_ERROR_FAIL_PRE_ADMISSION);
	}
}
