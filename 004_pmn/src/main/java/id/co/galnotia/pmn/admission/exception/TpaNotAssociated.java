/*
 * No-argument exception fixed to CustomStatus.TPA_NOT_ASSOCIATED, using the policy package's
 * CustomStatus like the other admission exceptions.
 */
package id.co.galnotia.pmn.admission.exception;

import id.co.galnotia.pmn.policy.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class TpaNotAssociated extends CustomException {

	private static final long serialVersionUID = 1L;

	public TpaNotAssociated() {
		super(CustomStatus.TPA_NOT_ASSOCIATED);
	}
}
