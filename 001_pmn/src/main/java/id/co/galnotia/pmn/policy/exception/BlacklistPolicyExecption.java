/*
 * No-argument exception that always carries CustomStatus.BLACKLIST_POLICY, so throwing it needs no
 * message or cause.
 */
package id.co.galnotia.pmn.policy.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.policy.constant.CustomStatus;

public class BlacklistPolicyExecption extends CustomException {

	private static final long serialVersionUID = 1L;

	public BlacklistPolicyExecption() {
		super(CustomStatus.BLACKLIST_POLICY);
	}
}
