/*
 * Exception that hands the BPM_UNREACHABLE status of CustomStatus to CustomException when it is
 * constructed.
 */
package id.co.galnotia.pmn.dailymonitoring.exception;

import id.co.galnotia.pmn.dailymonitoring.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class BpmUnreachable extends CustomException {

	public BpmUnreachable() {
		super(CustomStatus.BPM_UNREACHABLE);
	}

}
