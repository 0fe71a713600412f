/*
 * Raises the NO_DATA_FOUND status as a ClientErrorException from a no-argument constructor, so
 * callers attach no detail.
 */
package id.co.galnotia.pmn.claim.settlement.exception;

import id.co.galnotia.pmn.claim.settlement.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class NoDataFoundException extends ClientErrorException {

	public NoDataFoundException() {
		super(CustomStatus.NO_DATA_FOUND);
	}
	
}
