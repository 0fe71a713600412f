/*
 * Takes no arguments and always supplies CustomStatus.INVOICE_IS_TRUE to the CustomException
 * constructor.
 */
package id.co.galnotia.pmn.doc.exception;

import id.co.galnotia.pmn.doc.constant.CustomStatus;
import id.co.galnotia.pmn.exception.CustomException;

public class InvoiceIsTrue extends CustomException {
    public InvoiceIsTrue() {
        super(CustomStatus.INVOICE_IS_TRUE);
    }
}
