/* Stand-in for iText 5's BaseColor (com.itextpdf.text, AGPL, not used here): an RGB colour. */
package com.itextpdf.text;

public class BaseColor {
    public static final BaseColor BLACK = new BaseColor(0, 0, 0);

    private final int red;
    private final int green;
    private final int blue;

    public BaseColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() { return red; }

    public int getGreen() { return green; }

    public int getBlue() { return blue; }
}
