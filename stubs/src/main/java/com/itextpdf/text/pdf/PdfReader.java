/* Stand-in for iText 5's PdfReader (com.itextpdf.text.pdf, AGPL, not used here): an existing PDF, read with Apache PDFBox. */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Rectangle;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfReader {
    final PDDocument pdf;

    public PdfReader(InputStream is) throws IOException {
        pdf = PDDocument.load(is);
    }

    /** The media box of page pageNumber (from 1), width and height swapped for a page turned a quarter. */
    public Rectangle getPageSizeWithRotation(int pageNumber) {
        PDPage page = pdf.getPage(pageNumber - 1);
        PDRectangle box = page.getMediaBox();
        return page.getRotation() % 180 == 0
                ? new Rectangle(box.getLowerLeftX(), box.getLowerLeftY(), box.getUpperRightX(), box.getUpperRightY())
                : new Rectangle(box.getLowerLeftY(), box.getLowerLeftX(), box.getUpperRightY(), box.getUpperRightX());
    }

    public void close() throws IOException {
        pdf.close();
    }
}
