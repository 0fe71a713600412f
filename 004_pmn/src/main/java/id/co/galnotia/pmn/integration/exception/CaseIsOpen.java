/*
 * Reports an open case by passing CustomStatus.CASE_IS_OPEN to the CustomException constructor; it
 * has no other logic.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class CaseIsOpen extends CustomException{

	private static final long serialVersionUID = 1L;

	public CaseIsOpen() {
		super(CustomStatus.CASE_IS_OPEN);
	}
}
