/*
 * Stand-in for net.glxn.qrgen.android.MatrixToImageWriter of QRGen's Android module
 * (com.github.kenglxn.QRGen:android), which no registry serves; it renders zxing BitMatrix objects
 * into android.graphics.Bitmap and writes them compressed.
 */
package net.glxn.qrgen.android;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Renders a zxing {@link BitMatrix} into a Bitmap, one pixel per module, and writes it as PNG (or
 * JPEG / WEBP when that format is asked for).
 */
public final class MatrixToImageWriter {

    private static final MatrixToImageConfig DEFAULT_CONFIG = new MatrixToImageConfig();

    private MatrixToImageWriter() {
    }

    public static Bitmap toBitmap(BitMatrix matrix) {
        return toBitmap(matrix, DEFAULT_CONFIG);
    }

    public static Bitmap toBitmap(BitMatrix matrix, MatrixToImageConfig config) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int onColor = config.getPixelOnColor();
        int offColor = config.getPixelOffColor();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? onColor : offColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, config.getBitmapConfig());
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static void writeToFile(BitMatrix matrix, String format, File file) throws IOException {
        writeToFile(matrix, format, file, DEFAULT_CONFIG);
    }

    public static void writeToFile(BitMatrix matrix, String format, File file, MatrixToImageConfig config)
            throws IOException {
        try (OutputStream stream = new FileOutputStream(file)) {
            writeToStream(matrix, format, stream, config);
        }
    }

    public static void writeToStream(BitMatrix matrix, String format, OutputStream stream) throws IOException {
        writeToStream(matrix, format, stream, DEFAULT_CONFIG);
    }

    public static void writeToStream(BitMatrix matrix, String format, OutputStream stream, MatrixToImageConfig config)
            throws IOException {
        Bitmap bitmap = toBitmap(matrix, config);
        if (!bitmap.compress(compressFormat(format), 100, stream)) {
            throw new IOException("Could not write an image of format " + format);
        }
        stream.flush();
    }

    private static Bitmap.CompressFormat compressFormat(String format) {
        switch (format.toUpperCase(Locale.ROOT)) {
            case "JPG":
            case "JPEG":
                return Bitmap.CompressFormat.JPEG;
            case "WEBP":
                return Bitmap.CompressFormat.WEBP;
            default:
                return Bitmap.CompressFormat.PNG;
        }
    }
}
