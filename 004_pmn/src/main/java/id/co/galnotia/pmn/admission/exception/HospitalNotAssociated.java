/*
 * No-argument exception fixed to CustomStatus.HOSPITAL_NOT_ASSOCIATED; the status comes from the
 * policy package's CustomStatus enum.
 */
package id.co.galnotia.pmn.admission.exception;

import id.co.galnotia.pmn.policy.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class HospitalNotAssociated extends CustomException {

	private static final long serialVersionUID = 1L;

	public HospitalNotAssociated() {
		super(CustomStatus.HOSPITAL_NOT_ASSOCIATED);
	}
}
