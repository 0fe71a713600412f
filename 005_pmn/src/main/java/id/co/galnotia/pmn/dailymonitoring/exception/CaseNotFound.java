/*
 * Exception that hands the CASE_NOT_FOUND status of CustomStatus to CustomException when it is
 * constructed.
 */
package id.co.galnotia.pmn.dailymonitoring.exception;

import id.co.galnotia.pmn.dailymonitoring.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class CaseNotFound extends CustomException {

	public CaseNotFound() {
		super(CustomStatus.CASE_NOT_FOUND);
	}
}
