/*
 * Stand-in for net.glxn.qrgen.android.MatrixToImageConfig of QRGen's Android module
 * (com.github.kenglxn.QRGen:android), which no registry serves; QRGen core and zxing are served.
 */
package net.glxn.qrgen.android;

import android.graphics.Bitmap;

/**
 * Colours of the dark ("on") and light ("off") modules of a rendered matrix; black on white by default.
 */
public class MatrixToImageConfig {

    public static final int BLACK = 0xFF000000;
    public static final int WHITE = 0xFFFFFFFF;

    private final int onColor;
    private final int offColor;

    public MatrixToImageConfig() {
        this(BLACK, WHITE);
    }

    public MatrixToImageConfig(int onColor, int offColor) {
        this.onColor = onColor;
        this.offColor = offColor;
    }

    public int getPixelOnColor() {
        return onColor;
    }

    public int getPixelOffColor() {
        return offColor;
    }

    Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }
}
