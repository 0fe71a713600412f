/*
 * Carries CustomStatus.CASE_NOT_FOUND; CancelRegistrationOperation also throws it for a case that
 * belongs to another hospital.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class CaseNotFound extends CustomException{
    public CaseNotFound() {
        super(CustomStatus.CASE_NOT_FOUND);
    }
}
