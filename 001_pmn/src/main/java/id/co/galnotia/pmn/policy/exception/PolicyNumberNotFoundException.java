/*
 * No-argument exception that always carries CustomStatus.POLICY_NUMBER_NOT_FOUND; the policy
 * inquiry job turns any caught CustomException into its status.
 */
package id.co.galnotia.pmn.policy.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.policy.constant.CustomStatus;

public class PolicyNumberNotFoundException extends CustomException {

	private static final long serialVersionUID = 1L;

	public PolicyNumberNotFoundException() {
		super(CustomStatus.POLICY_NUMBER_NOT_FOUND);
	}
}
