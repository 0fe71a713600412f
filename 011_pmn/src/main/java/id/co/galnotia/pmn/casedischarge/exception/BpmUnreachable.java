/*
 * Exception whose status is always CustomStatus.BPM_UNREACHABLE; its constructor takes no message
 * or cause.
 */
package id.co.galnotia.pmn.casedischarge.exception;

import id.co.galnotia.pmn.casedischarge.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class BpmUnreachable extends CustomException {

	public BpmUnreachable() {
		super(CustomStatus.BPM_UNREACHABLE);
	}

}
