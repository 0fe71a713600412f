/*
 * Takes no arguments; each instance passes CustomStatus.DOCUMENT_CASE_NOT_FOUND to the
 * CustomException superclass constructor.
 */
package id.co.galnotia.pmn.doc.exception;

import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class DataCaseNotFound extends CustomException {
    public DataCaseNotFound() {
        super(CustomStatus.DOCUMENT_CASE_NOT_FOUND);
    }
}
