/* Stand-in for iText 5's Rectangle (com.itextpdf.text, AGPL, not used here): a box in points, by its corners. */
package com.itextpdf.text;

public class Rectangle {
    private final float llx;
    private final float lly;
    private final float urx;
    private final float ury;

    public Rectangle(float llx, float lly, float urx, float ury) {
        this.llx = llx;
        this.lly = lly;
        this.urx = urx;
        this.ury = ury;
    }

    public float getLeft() { return llx; }

    public float getBottom() { return lly; }

    public float getTop() { return ury; }

    public float getWidth() { return urx - llx; }

    public float getHeight() { return ury - lly; }
}
