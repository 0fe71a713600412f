/* Stand-in for iText 5's DocListener (com.itextpdf.text, AGPL, not used here): what a Document tells its writers. */
package com.itextpdf.text;

public interface DocListener {
    void open();

    void newPage();

    void close();
}
