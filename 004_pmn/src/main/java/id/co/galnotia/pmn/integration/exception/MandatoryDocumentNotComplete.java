/*
 * Reports incomplete mandatory documents with CustomStatus.MANDATORY_DOCUMENTS_NOT_COMPLETE;
 * unlike MandatoryFieldsException, it declares a serialVersionUID.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class MandatoryDocumentNotComplete extends CustomException {

	private static final long serialVersionUID = 1L;

	public MandatoryDocumentNotComplete() {
		super(CustomStatus.MANDATORY_DOCUMENTS_NOT_COMPLETE);
	}
}
