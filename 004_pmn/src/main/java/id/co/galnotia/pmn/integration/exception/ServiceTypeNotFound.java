/*
 * Signals an unknown service type by passing CustomStatus.SERVICE_TYPE_NOT_FOUND to the
 * CustomException constructor.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class ServiceTypeNotFound extends CustomException{

	private static final long serialVersionUID = 1L;

	public ServiceTypeNotFound() {
		super(CustomStatus.SERVICE_TYPE_NOT_FOUND);
	}
}
