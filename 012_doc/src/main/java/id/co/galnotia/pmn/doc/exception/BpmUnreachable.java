/*
 * Takes no arguments; its constructor always passes CustomStatus.BPM_UNREACHABLE up to the
 * CustomException constructor.
 */
package id.co.galnotia.pmn.doc.exception;

import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class BpmUnreachable extends CustomException {
    public BpmUnreachable() {
        super(CustomStatus.BPM_UNREACHABLE);
    }
}
