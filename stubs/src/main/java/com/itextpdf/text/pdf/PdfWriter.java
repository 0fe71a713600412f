/*
 * Stand-in for iText 5's PdfWriter (com.itextpdf.text.pdf, AGPL, not used here): writes a Document's pages, each of
 * the document's page size, to a stream as one PDF made with Apache PDFBox when the document closes.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocListener;
import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import org.apache.pdfbox.multipdf.LayerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfWriter implements DocListener {
    private final Rectangle pageSize;
    private final OutputStream out;
    private final PDDocument pdf = new PDDocument();
    private final PdfContentByte directContent = new PdfContentByte();
    private boolean closed;

    private PdfWriter(Rectangle pageSize, OutputStream out) {
        this.pageSize = pageSize;
        this.out = out;
    }

    public static PdfWriter getInstance(Document document, OutputStream out) {
        PdfWriter writer = new PdfWriter(document.getPageSize(), out);
        document.addDocListener(writer);
        return writer;
    }

    public PdfContentByte getDirectContent() {
        return directContent;
    }

    /** Page pageNumber (from 1) of the reader's PDF, copied into this one. */
    public PdfImportedPage getImportedPage(PdfReader reader, int pageNumber) throws IOException {
        return new PdfImportedPage(new LayerUtility(pdf).importPageAsForm(reader.pdf, pageNumber - 1));
    }

    @Override
    public void open() {
        addPage();
    }

    @Override
    public void newPage() {
        finishPage();
        addPage();
    }

    /** Writes the PDF to the stream; a second call does nothing. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            finishPage();
            pdf.save(out);
            pdf.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void addPage() {
        PDPage page = new PDPage(new PDRectangle(pageSize.getLeft(), pageSize.getBottom(), pageSize.getWidth(),
                pageSize.getHeight()));
        pdf.addPage(page);
        try {
            directContent.stream = new PDPageContentStream(pdf, page);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void finishPage() {
        try {
            if (directContent.stream != null) {
                directContent.stream.close();
                directContent.stream = null;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
