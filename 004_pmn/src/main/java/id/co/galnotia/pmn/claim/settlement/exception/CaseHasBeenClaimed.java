/*
 * Raises the CASE_HAS_BEEN_CLAIMED status as a ClientErrorException, with no message or cause of
 * its own.
 */
package id.co.galnotia.pmn.claim.settlement.exception;

import id.co.galnotia.pmn.claim.settlement.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class CaseHasBeenClaimed extends ClientErrorException {

	public CaseHasBeenClaimed() {
		super(CustomStatus.CASE_HAS_BEEN_CLAIMED);
	}
	
}
