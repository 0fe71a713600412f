/*
 * Passes CustomStatus.STATUS_CODE_UPLOAD_NOT_MATCH to CustomException, so handlers can report that
 * status when they catch it.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class StatusCodeUploadNotMatch extends CustomException{
    public StatusCodeUploadNotMatch() {
        super(CustomStatus.STATUS_CODE_UPLOAD_NOT_MATCH);
    }
}
