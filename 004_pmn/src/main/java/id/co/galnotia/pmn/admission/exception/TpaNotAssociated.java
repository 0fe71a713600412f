package id.co.galnotia.pmn.admission.exception;

import id.co.galnotia.pmn.admission.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class TpaNotAssociated extends ClientErrorException {
	private static final long serialVersionUID = 1L;

	public TpaNotAssociated() {
		super(CustomStatus.CLIENT_ERROR_TPA_NOT_ASSOCIATED);
	}
}
