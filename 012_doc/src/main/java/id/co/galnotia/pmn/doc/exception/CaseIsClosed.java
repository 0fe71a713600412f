/*
 * A no-argument exception whose constructor always hands
 * CustomStatus.CASE_IS_CLOSED_FAILED_TO_UPDATE_STATUS to the CustomException superclass.
 */
package id.co.galnotia.pmn.doc.exception;

import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class CaseIsClosed extends CustomException {
    public CaseIsClosed() {
        super(CustomStatus.CASE_IS_CLOSED_FAILED_TO_UPDATE_STATUS);
    }
}
