/*
 * No-argument exception whose status is always CustomStatus.TPA_UNREACHABLE; it carries no message
 * or cause of its own.
 */
package id.co.galnotia.pmn.admission.exception;

import id.co.galnotia.pmn.policy.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class TpaUnreachable extends CustomException {

	private static final long serialVersionUID = 1L;

	public TpaUnreachable() {
		super(CustomStatus.TPA_UNREACHABLE);
	}
}
