/*
 * A CustomException fixed to status SUSPEND_DOCUMENT_NOT_FOUND, code 5; it takes no message or
 * cause.
 */
package id.co.galnotia.pmn.casemgmt.exception;

import id.co.galnotia.pmn.casemgmt.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class SuspendDocumentNotFound extends CustomException {
	private static final long serialVersionUID = 1L;

	public SuspendDocumentNotFound() {
		super(CustomStatus.SUSPEND_DOCUMENT_NOT_FOUND);
	}
}
