/*
 * Stand-in for iText 5's BaseFont (com.itextpdf.text.pdf, AGPL, not used here): the built-in Helvetica the code
 * names, as Apache PDFBox's standard Type 1 font (WinAnsi encoding, which is CP1252; not embedded).
 */
package com.itextpdf.text.pdf;

import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class BaseFont {
    public static final String HELVETICA = "Helvetica";
    public static final String CP1252 = "Cp1252";
    public static final boolean NOT_EMBEDDED = false;

    final PDFont font;

    private BaseFont(PDFont font) {
        this.font = font;
    }

    public static BaseFont createFont(String name, String encoding, boolean embedded) {
        if (!HELVETICA.equals(name) || !CP1252.equals(encoding) || embedded) {
            throw new IllegalArgumentException("font not in the stand-in: " + name + " " + encoding);
        }
        return new BaseFont(PDType1Font.HELVETICA);
    }
}
