/*
 * Checked exception fixed to the INVALID_SIGNATURE status, which falls in the unauthorized
 * category.
 */
package id.co.galnotia.pmn.exception;

import id.co.galnotia.pmn.constant.GeneralStatus;

public class InvalidSignatureException extends CustomException {
    public InvalidSignatureException() {
        super(GeneralStatus.INVALID_SIGNATURE);
    }
}
