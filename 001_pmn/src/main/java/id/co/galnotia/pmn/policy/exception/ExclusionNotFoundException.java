/*
 * Signals a missing exclusion by always passing CustomStatus.EXCLUSION_NOT_FOUND to
 * CustomException; it takes no arguments.
 */
package id.co.galnotia.pmn.policy.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.policy.constant.CustomStatus;

public class ExclusionNotFoundException extends CustomException {

	private static final long serialVersionUID = 1L;

	public ExclusionNotFoundException() {
		super(CustomStatus.EXCLUSION_NOT_FOUND);
	}
}
