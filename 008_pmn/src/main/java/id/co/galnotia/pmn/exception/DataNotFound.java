/*
 * Checked exception fixed to the DATA_NOT_FOUND status, which has data-error code 5.
 */
package id.co.galnotia.pmn.exception;

import id.co.galnotia.pmn.constant.GeneralStatus;

public class DataNotFound extends CustomException {
    public DataNotFound() {
        super(GeneralStatus.DATA_NOT_FOUND);
    }
}
