package id.co.galnotia.pmn.casemgmt.exception;

import id.co.galnotia.pmn.casemgmt.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class TpaNotSupportOutPatient extends ClientErrorException {
	private static final long serialVersionUID = 1L;

	public TpaNotSupportOutPatient() {
		super(CustomStatus.CLIENT_ERROR_TPA_NOT_SUPPORT_OUTPATIENT);
	}
}
