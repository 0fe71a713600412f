/*
 * Exception raised with the CLIENT_ERROR_PREBOOKING_HAS_BEEN_REQUESTED status, which its
 * no-argument constructor passes to the CustomException base.
 */
package id.co.galnotia.pmn.prebooking.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.prebooking.constant.CustomStatus;

public class PrebookingHasBeenRequested extends CustomException {

    public PrebookingHasBeenRequested() {
        super(CustomStatus.CLIENT_ERROR_PREBOOKING_HAS_BEEN_REQUESTED);
    }

}
