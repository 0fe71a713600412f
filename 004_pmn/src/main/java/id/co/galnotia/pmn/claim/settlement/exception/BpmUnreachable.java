/*
 * Carries the BPM_UNREACHABLE status through CustomException; handlers that catch CustomException
 * copy that status into their reply.
 */
package id.co.galnotia.pmn.claim.settlement.exception;

import id.co.galnotia.pmn.claim.settlement.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class BpmUnreachable extends CustomException {

	public BpmUnreachable() {
		super(CustomStatus.BPM_UNREACHABLE);
	}
	
}
