/*
 * Renders QR, Code 128 and EAN-13 codes with the barcode builders and reads them back with ZXing.
 * The tests check that text round-trips and that output sizes are right. They also check the PNGs
 * produced by stream and file and the failure for a bad EAN-13 check digit. read is the shared
 * decoder every round-trip test goes through.
 */
package com.welriria.core.barcodes

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.welriria.core.barcodes.code128.Code128
import com.welriria.core.barcodes.ean13.EAN13Code
import com.welriria.core.barcodes.exceptions.BarcodeGenerationException
import com.welriria.core.barcodes.qr.QrCode
import com.google.zxing.EncodeHintType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics give bitmaps and PNG decoding real pixel data, which read and the pixel checks
 * depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodesTest {

    /**
     * Copies the bitmap's ARGB pixels row by row (stride = width) into a luminance source, then
     * binarizes and decodes it. The format is pinned and PURE_BARCODE is set, since the images
     * hold only the code. If nothing is found, ZXing throws and the test fails.
     */
    private fun read(bitmap: Bitmap, format: BarcodeFormat): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(format), DecodeHintType.PURE_BARCODE to true)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
    }

    @Test
    fun qrCodeBitmapReadsBackAsItsText() {
        val text = "TICKET-2026-000123|GOGO"
        // The margin hint is given as the string "1", and only the width is asserted afterwards.
        val bitmap = QrCode.from(text).withHint(EncodeHintType.MARGIN, "1").withSize(300, 300).bitmap()

        assertEquals(300, bitmap.width)
        assertEquals(text, read(bitmap, BarcodeFormat.QR_CODE))
    }

    @Test
    fun code128BitmapReadsBackAsItsText() {
        val bitmap = Code128.from("SKI-4711-B").withSize(400, 120).bitmap()

        assertEquals(400, bitmap.width)
        assertEquals(120, bitmap.height)
        assertEquals("SKI-4711-B", read(bitmap, BarcodeFormat.CODE_128))
    }

    @Test
    fun ean13StreamIsAPngWhoseBarsMatchTheMatrix() {
        val code = EAN13Code.from("4006381333931").withSize(190, 80)
        // createMatrix gives the module grid that the PNG is expected to draw one pixel per cell,
        // so pixel x maps to column x.
        val matrix = code.createMatrix("4006381333931")
        val png = code.stream().toByteArray()
        val bitmap = BitmapFactory.decodeByteArray(png, 0, png.size)

        assertEquals(matrix.width, bitmap.width)
        // Dark modules are black pixels and light ones white, column by column along the middle row.
        val y = bitmap.height / 2
        for (x in 0 until bitmap.width) {
            // These are opaque black and opaque white as ARGB ints. toInt wraps 0xFF000000 to a
            // negative value, matching what getPixel returns.
            val expected = if (matrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
            assertEquals("column $x", expected, bitmap.getPixel(x, y))
        }
        assertEquals("4006381333931", read(bitmap, BarcodeFormat.EAN_13))
    }

    @Test
    fun ean13WithAWrongCheckDigitFailsAsBarcodeGenerationException() {
        // The last digit is the EAN-13 checksum, and changing 1 to 2 makes the number invalid. The
        // failure comes from stream, not from.
        assertThrows(BarcodeGenerationException::class.java) {
            EAN13Code.from("4006381333932").stream()
        }
    }

    @Test
    fun code128FileIsAPngOfTheRequestedSize() {
        val file = Code128.from("ABC").withSize(200, 60).file("code128-test")
        val png = file.readBytes()
        val bitmap = BitmapFactory.decodeByteArray(png, 0, png.size)

        // The file ends in .png, and its bytes decode to a bitmap of the requested 200 by 60.
        assertEquals(true, file.name.endsWith(".png"))
        assertEquals(200, bitmap.width)
        assertEquals(60, bitmap.height)
    }
}
