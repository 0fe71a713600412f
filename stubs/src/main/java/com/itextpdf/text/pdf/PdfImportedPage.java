/* Stand-in for iText 5's PdfImportedPage (com.itextpdf.text.pdf, AGPL, not used here): a page of another PDF, as a PDFBox form. */
package com.itextpdf.text.pdf;

import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject;

public class PdfImportedPage {
    final PDFormXObject form;

    PdfImportedPage(PDFormXObject form) {
        this.form = form;
    }
}
