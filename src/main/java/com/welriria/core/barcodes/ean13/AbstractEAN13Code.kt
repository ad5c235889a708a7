package com.welriria.core.barcodes.ean13

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import com.welriria.core.barcodes.exceptions.BarcodeGenerationException
import net.glxn.qrgen.core.image.ImageType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.util.EnumMap

/**
 * Holds the encoding settings shared by EAN-13 generators. Subclasses pick the output target, and
 * every output path goes through createMatrix, so width, height and hints must be set before one
 * is called.
 */
abstract class AbstractEAN13Code {
    /**
     * EnumMap keyed by hint type, so each hint holds at most one value. It is passed unchanged to
     * every encode call.
     */
    protected val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
    protected var ean13Writer: Writer = EAN13Writer()
    /**
     * Requested size in pixels, 125 by 125 unless withSize changes it. The encoder may widen the
     * matrix to fit the code's minimum width.
     */
    protected var width = 125
    protected var height = 125
    /**
     * The enum name is used both as the image format string and, lowercased, as the temp file
     * suffix, e.g. PNG gives ".png".
     */
    protected var imageType: ImageType = ImageType.PNG

    abstract fun file(): File

    abstract fun file(name: String): File

    /**
     * Returns the corresponding data stream of this EAN-13 barcode.
     *
     * @return a `ByteArrayOutputStream` which is usually used for additional mapping to other representations
     *         such as a bitmap.
     * @throws BarcodeGenerationException when stream generation fails
     */
    open fun stream(): ByteArrayOutputStream {
        // The buffer is created here and returned only after a full write, so a failed write never
        // hands out a partial image.
        val baos = ByteArrayOutputStream()
        return try {
            writeToStream(baos)
            baos
        } catch (e: Exception) {
            // Any failure is rethrown unchecked with the cause kept, so callers need to handle
            // only BarcodeGenerationException.
            throw BarcodeGenerationException("Failed to create EAN-13 image from text due to underlying exception", e)
        }
    }

    /**
     * This method will write the properly formatted image to the desired stream in order for a client
     * to provide user feedback for instance.
     *
     * @param stream the stream to write the image to.
     * @throws BarcodeGenerationException when stream generation fails
     */
    open fun writeTo(stream: OutputStream) {
        // The caller owns the stream, and it is neither flushed nor closed here.
        return try {
            writeToStream(stream)
        } catch (e: Exception) {
            throw BarcodeGenerationException("Failed to create EAN-13 image from text due to underlying exception", e)
        }
    }

    /**
     * Implementing classes must write the properly formatted image to the desired stream in order for a client
     * to provide user feedback for instance.
     *
     * @param stream the stream to write the image to.
     * @throws IOException when i/o operation fails
     */
    protected abstract fun writeToStream(stream: OutputStream)

    /**
     * Encoding errors, such as text that is not valid EAN-13 digits, surface here as exceptions
     * from the writer.
     */
    open fun createMatrix(text: String): BitMatrix = ean13Writer.encode(
        text,
        BarcodeFormat.EAN_13,
        width,
        height,
        hints
    )

    protected open fun createTempFile(): File =
        File.createTempFile("EAN13Barcode", "." + imageType.toString().lowercase()).apply {
            // The file is removed when the JVM exits, so callers must copy it if they need it to
            // last.
            deleteOnExit()
        }


    protected open fun createTempFile(name: String): File =
        File.createTempFile(name, "." + imageType.toString().lowercase()).apply {
            deleteOnExit()
        }
}
