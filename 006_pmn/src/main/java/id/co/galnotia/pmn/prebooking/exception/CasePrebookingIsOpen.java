/*
 * Exception raised with the CASE_PREBOOKING_IS_OPEN status, which its no-argument constructor
 * passes to the CustomException base.
 */
package id.co.galnotia.pmn.prebooking.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.prebooking.constant.CustomStatus;

public class CasePrebookingIsOpen extends CustomException {

    public CasePrebookingIsOpen() {
        super(CustomStatus.CASE_PREBOOKING_IS_OPEN);
    }
}
