/*
 * Always reports CustomStatus.TPA_PMN_ID_NOT_FOUND via CustomException; it is built without
 * arguments and carries only that status.
 */
package id.co.galnotia.pmn.admission.exception;

import id.co.galnotia.pmn.policy.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class TpaPMNIdNotFound extends CustomException {

	private static final long serialVersionUID = 1L;

	public TpaPMNIdNotFound() {
		super(CustomStatus.TPA_PMN_ID_NOT_FOUND);
	}
}
