/*
 * Passes CustomStatus.NOT_UNDER_ONE_PRODUCT to CustomException and has no fields or logic of its
 * own.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class NotUnderOneProduct extends CustomException{
    public NotUnderOneProduct() {
        super(CustomStatus.NOT_UNDER_ONE_PRODUCT);
    }
}
