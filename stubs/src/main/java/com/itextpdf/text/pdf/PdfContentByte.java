/*
 * Stand-in for iText 5's PdfContentByte (com.itextpdf.text.pdf, AGPL, not used here): the current page's content,
 * written with Apache PDFBox in the order it is given: text in the chosen font, size and fill colour, and pages of
 * other PDFs placed with a transformation matrix.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.BaseColor;

import java.awt.Color;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.util.Matrix;

public class PdfContentByte {
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;

    PDPageContentStream stream;
    private PDFont font;
    private float size;
    private BaseColor fill = BaseColor.BLACK;

    public void setColorFill(BaseColor color) {
        fill = color;
    }

    public void setFontAndSize(BaseFont baseFont, float size) {
        this.font = baseFont.font;
        this.size = size;
    }

    public void beginText() throws IOException {
        stream.beginText();
        stream.setNonStrokingColor(new Color(fill.getRed(), fill.getGreen(), fill.getBlue()));
        stream.setFont(font, size);
    }

    /** Writes text with its baseline at (x, y), starting there (ALIGN_LEFT) or centred on it, turned by rotation degrees. */
    public void showTextAligned(int alignment, String text, float x, float y, float rotation) throws IOException {
        float shift = alignment == ALIGN_CENTER ? font.getStringWidth(text) / 1000 * size / 2 : 0;
        Matrix matrix = Matrix.getRotateInstance(Math.toRadians(rotation), x, y);
        matrix.translate(-shift, 0);
        stream.setTextMatrix(matrix);
        stream.showText(text);
    }

    public void endText() throws IOException {
        stream.endText();
    }

    /** Draws the page through the matrix [a b c d e f]. */
    public void addTemplate(PdfImportedPage page, float a, float b, float c, float d, float e, float f) throws IOException {
        stream.saveGraphicsState();
        stream.transform(new Matrix(a, b, c, d, e, f));
        stream.drawForm(page.form);
        stream.restoreGraphicsState();
    }
}
