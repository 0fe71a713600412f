/*
 * Signals a Gop greater than the invoice by passing CustomStatus.GOP_GREATER_THAN_INVOICE to
 * CustomException.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class GopGreaterThanInvoice extends CustomException{
    public GopGreaterThanInvoice() {
        super(CustomStatus.GOP_GREATER_THAN_INVOICE);
    }
}
