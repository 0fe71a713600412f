/*
 * Thrown to report a case that was already submitted, carrying CustomStatus.CASE_ALREADY_SUBMITTED
 * as its status.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class CaseAlreadySubmitted extends CustomException{
    public CaseAlreadySubmitted() {
        super(CustomStatus.CASE_ALREADY_SUBMITTED);
    }
}
