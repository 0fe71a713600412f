/*
 * Exception that always carries CustomStatus.CASE_IS_OPEN; it has a single constructor taking no
 * arguments.
 */
package id.co.galnotia.pmn.admission.exception;

import id.co.galnotia.pmn.policy.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class CaseIsOpen extends CustomException {

	private static final long serialVersionUID = 1L;

	public CaseIsOpen() {
		super(CustomStatus.CASE_IS_OPEN);
	}
}
