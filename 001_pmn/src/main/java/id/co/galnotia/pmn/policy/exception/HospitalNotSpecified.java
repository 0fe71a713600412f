/*
 * Exception that always reports CustomStatus.HOSPITAL_NOT_SPECIFIED; it is built with no
 * arguments, so it carries only that status.
 */
package id.co.galnotia.pmn.policy.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.policy.constant.CustomStatus;

public class HospitalNotSpecified extends CustomException {

	private static final long serialVersionUID = 1L;

	public HospitalNotSpecified() {
		super(CustomStatus.HOSPITAL_NOT_SPECIFIED);
	}
}
