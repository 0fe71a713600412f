package id.co.galnotia.pmn.casemgmt.exception;

import id.co.galnotia.pmn.casemgmt.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class ServiceTypeNotFound extends CustomException {
	private static final long serialVersionUID = 1L;

	public ServiceTypeNotFound() {
		super(CustomStatus.SERVICE_TYPE_NOT_FOUND);
	}
}
