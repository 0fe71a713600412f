/*
 * Raises DUPLICATE_INVOICENO as a ClientErrorException; its only constructor takes no arguments,
 * so callers cannot attach detail.
 */
package id.co.galnotia.pmn.claim.settlement.exception;

import id.co.galnotia.pmn.claim.settlement.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class DuplicateInvoiceNoException extends ClientErrorException {

	public DuplicateInvoiceNoException() {
		super(CustomStatus.DUPLICATE_INVOICENO);
	}
	
}
