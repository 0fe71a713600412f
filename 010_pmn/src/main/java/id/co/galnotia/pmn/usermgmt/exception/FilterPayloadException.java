/*
 * Reports a malformed query filter by passing the shared
 * GeneralStatus.CLIENT_ERROR_INVALID_QUERY_FORMAT to ClientErrorException.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.exception.ClientErrorException;

public class FilterPayloadException extends ClientErrorException {

    public FilterPayloadException() {
        super(GeneralStatus.CLIENT_ERROR_INVALID_QUERY_FORMAT);
    }
}
