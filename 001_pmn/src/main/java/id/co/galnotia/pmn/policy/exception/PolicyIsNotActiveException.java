/*
 * Always reports CustomStatus.POLICY_IS_NOT_ACTIVE through CustomException; it has one no-argument
 * constructor and no message of its own.
 */
package id.co.galnotia.pmn.policy.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.policy.constant.CustomStatus;

public class PolicyIsNotActiveException extends CustomException {

	private static final long serialVersionUID = 1L;

	public PolicyIsNotActiveException() {
		super(CustomStatus.POLICY_IS_NOT_ACTIVE);
	}
}
