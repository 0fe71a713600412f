/*
 * Stand-in for iText 5's Document (com.itextpdf.text, AGPL, not used here): pages of one size; opening it starts
 * the first page, newPage the next, closing it finishes the file. The writers (PdfWriter) do the work.
 */
package com.itextpdf.text;

import java.util.ArrayList;
import java.util.List;

public class Document {
    private final Rectangle pageSize;
    private final List<DocListener> listeners = new ArrayList<>();
    private boolean open;

    public Document(Rectangle pageSize) {
        this.pageSize = pageSize;
    }

    public Rectangle getPageSize() { return pageSize; }

    public void addDocListener(DocListener listener) {
        listeners.add(listener);
    }

    public void open() {
        if (!open) {
            open = true;
            listeners.forEach(DocListener::open);
        }
    }

    public boolean newPage() {
        if (open) {
            listeners.forEach(DocListener::newPage);
        }
        return open;
    }

    public void close() {
        if (open) {
            open = false;
            listeners.forEach(DocListener::close);
        }
    }
}
