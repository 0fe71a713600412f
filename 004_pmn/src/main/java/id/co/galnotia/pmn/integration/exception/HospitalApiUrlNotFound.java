/*
 * Signals that no hospital API URL was found, passing CustomStatus.HOSPITAL_API_URL_NOT_FOUND to
 * the CustomException base class.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class HospitalApiUrlNotFound extends CustomException{

	private static final long serialVersionUID = 1L;

	public HospitalApiUrlNotFound() {
		super(CustomStatus.HOSPITAL_API_URL_NOT_FOUND);
	}
}
