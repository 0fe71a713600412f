/*
 * A no-argument exception whose constructor always passes CustomStatus.SUSPEND_DOCUMENT_EMPTY up
 * to CustomException.
 */
package id.co.galnotia.pmn.doc.exception;

import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class SuspendDocumentEmpty extends CustomException {
    public SuspendDocumentEmpty() {
        super(CustomStatus.SUSPEND_DOCUMENT_EMPTY);
    }
}
