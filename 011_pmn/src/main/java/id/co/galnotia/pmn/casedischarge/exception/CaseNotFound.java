/*
 * Exception whose status is always CustomStatus.CASE_NOT_FOUND; its constructor takes no message
 * or cause.
 */
package id.co.galnotia.pmn.casedischarge.exception;

import id.co.galnotia.pmn.casedischarge.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class CaseNotFound extends CustomException {

	public CaseNotFound() {
		super(CustomStatus.CASE_NOT_FOUND);
	}

}
