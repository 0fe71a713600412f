package id.co.galnotia.pmn.casemgmt.exception;

import id.co.galnotia.pmn.casemgmt.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class MandatoryDocumentNotComplete extends CustomException {
	private static final long serialVersionUID = 1L;

	public MandatoryDocumentNotComplete() {
		super(CustomStatus.MANDATORY_DOCUMENTS_NOT_COMPLETE);
	}
}
