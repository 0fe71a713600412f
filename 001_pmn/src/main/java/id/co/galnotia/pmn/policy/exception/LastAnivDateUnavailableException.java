/*
 * No-argument exception fixed to CustomStatus.LAST_ANIV_DATE_UNAVAILABLE; the status is the only
 * information it carries to whoever catches it.
 */
package id.co.galnotia.pmn.policy.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.policy.constant.CustomStatus;

public class LastAnivDateUnavailableException extends CustomException {

	private static final long serialVersionUID = 1L;

	public LastAnivDateUnavailableException() {
		super(CustomStatus.LAST_ANIV_DATE_UNAVAILABLE);
	}
}
