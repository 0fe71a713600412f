/*
 * CancelRegistrationOperation throws this when a case already has status 10.1; it carries
 * CustomStatus.CASE_IS_CANCEL as its status.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class CaseIsCancel extends CustomException{

	private static final long serialVersionUID = 1L;

	public CaseIsCancel() {
		super(CustomStatus.CASE_IS_CANCEL);
	}
}
