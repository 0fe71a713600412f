/*
 * Exception carrying CustomStatus.AUTO_COMPLATE_HOSPITAL_DENIED, so a catch of CustomException
 * replies with that status.
 */
package id.co.galnotia.pmn.flash.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.flash.constant.CustomStatus;

public class AutoComplateHospitalDeniedException extends CustomException {

	public AutoComplateHospitalDeniedException() {
		super(CustomStatus.AUTO_COMPLATE_HOSPITAL_DENIED);
	}

}
