/*
 * Counterpart to GopGreaterThanInvoice, passing CustomStatus.INVOICE_GREATER_THAN_GOP to
 * CustomException as its status.
 */
package id.co.galnotia.pmn.integration.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.integration.constant.CustomStatus;

public class InvoiceGreaterThanGop extends CustomException{
    public InvoiceGreaterThanGop() {
        super(CustomStatus.INVOICE_GREATER_THAN_GOP);
    }
}
