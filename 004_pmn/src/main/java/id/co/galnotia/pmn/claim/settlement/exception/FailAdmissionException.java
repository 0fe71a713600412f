/*
 * Raises the INPUT_BILLING_FAIL status, not one matching the class name, as a ClientErrorException
 * from a no-argument constructor.
 */
package id.co.galnotia.pmn.claim.settlement.exception;

import id.co.galnotia.pmn.claim.settlement.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class FailAdmissionException extends ClientErrorException {

	public FailAdmissionException() {
		super(CustomStatus.INPUT_BILLING_FAIL);
	}
	
}
