/*
 * Built without arguments; its constructor forwards CustomStatus.DOCUMENT_TYPE_NOT_FOUND to the
 * CustomException superclass.
 */
package id.co.galnotia.pmn.doc.exception;

import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class DocTypeNotFound extends CustomException {
    public DocTypeNotFound() {
        super(CustomStatus.DOCUMENT_TYPE_NOT_FOUND);
    }
}
