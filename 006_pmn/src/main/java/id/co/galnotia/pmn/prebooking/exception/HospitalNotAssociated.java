/*
 * Exception raised with the CLIENT_ERROR_HOSPITAL_NOT_REGISTERED_IN_PMN status, which its
 * no-argument constructor passes to the CustomException base.
 */
package id.co.galnotia.pmn.prebooking.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.prebooking.constant.CustomStatus;

public class HospitalNotAssociated extends CustomException {
    
    public HospitalNotAssociated() {
        super(CustomStatus.CLIENT_ERROR_HOSPITAL_NOT_REGISTERED_IN_PMN);
    }
}
