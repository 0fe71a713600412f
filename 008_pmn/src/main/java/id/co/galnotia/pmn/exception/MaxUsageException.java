/*
 * Checked exception fixed to the MAX_USAGE status, which is reported under the client-error
 * category.
 */
package id.co.galnotia.pmn.exception;

import id.co.galnotia.pmn.constant.GeneralStatus;

public class MaxUsageException extends CustomException {
    public MaxUsageException() {
        super(GeneralStatus.MAX_USAGE);
    }
}
