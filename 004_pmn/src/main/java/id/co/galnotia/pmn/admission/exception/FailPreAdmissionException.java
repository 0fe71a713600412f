/*
 * Always reports CustomStatus.FAIL_PRE_ADMISSION through CustomException; it is built without
 * arguments, so the status is all it carries.
 */
package id.co.galnotia.pmn.admission.exception;

import id.co.galnotia.pmn.policy.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class FailPreAdmissionException extends CustomException {

	private static final long serialVersionUID = 1L;

	public FailPreAdmissionException() {
		super(CustomStatus.FAIL_PRE_ADMISSION);
	}
}
