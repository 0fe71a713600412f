package id.co.galnotia.pmn.admission.exception;

import id.co.galnotia.pmn.admission.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class FailLimitException extends ClientErrorException {
	private static final long serialVersionUID = 1L;

	public FailLimitException() {
		super(CustomStatus.CLIENT_ERROR_FAIL_LIMIT);
	}
}
