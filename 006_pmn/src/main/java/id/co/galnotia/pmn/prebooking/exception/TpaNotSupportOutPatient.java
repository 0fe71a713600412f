/*
 * Client-error exception raised with the CLIENT_ERROR_TPA_NOT_SUPPORT_OUTPATIENT status, which its
 * no-argument constructor passes to the ClientErrorException base.
 */
package id.co.galnotia.pmn.prebooking.exception;

import id.co.galnotia.pmn.exception.ClientErrorException;
import id.co.galnotia.pmn.prebooking.constant.CustomStatus;

public class TpaNotSupportOutPatient extends ClientErrorException {

  public TpaNotSupportOutPatient() {
    super(CustomStatus.CLIENT_ERROR_TPA_NOT_SUPPORT_OUTPATIENT);
  }
  
}
