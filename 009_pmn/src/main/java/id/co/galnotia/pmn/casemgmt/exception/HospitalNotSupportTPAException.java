package id.co.galnotia.pmn.casemgmt.exception;

import id.co.galnotia.pmn.casemgmt.constant.CustomStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class HospitalNotSupportTPAException extends ClientErrorException {
	private static final long serialVersionUID = 1L;

	public HospitalNotSupportTPAException() {
		super(CustomStatus.CLIENT_ERROR_HOSPITAL_NOT_SUPPORT_TPA);
	}
}
