/*
 * Exception raised with the BPM_UNREACHABLE status, which its no-argument constructor passes to
 * the CustomException base.
 */
package id.co.galnotia.pmn.prebooking.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.prebooking.constant.CustomStatus;

public class BpmUnreachable extends CustomException {
    
    public BpmUnreachable() {
        super(CustomStatus.BPM_UNREACHABLE);
    }
}
