package com.welriria.core.barcodes.qr

import android.graphics.Bitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.welriria.core.barcodes.exceptions.BarcodeGenerationException
import net.glxn.qrgen.android.MatrixToImageConfig
import net.glxn.qrgen.android.MatrixToImageWriter
import java.io.File
import java.io.OutputStream

/**
 * Enables the generation of QR codes.
 */
class QrCode(
    val text: String
) : AbstractQrCode() {

    /**
     * Default colours and settings are used. It is created once per instance and shared by all
     * outputs.
     */
    private val matrixToImageConfig = MatrixToImageConfig()

    companion object {
        /**
         * Entry point for creation of `QrCode` objects.
         *
         * @param text the text which will be used to generate the initial byte stream
         */
        fun from(text: String) = QrCode(text)
    }

    /**
     * Returns a file reference with a random name for the corresponding qr code from the given text.
     *
     * @return the corresponding `File`
     * @throws BarcodeGenerationException when file generation fails
     */
    override fun file(): File {
        // On success, the return inside with leaves the function directly. Only failures reach the
        // catch.
        return try {
            with(createTempFile()) {
                MatrixToImageWriter.writeToFile(
                    createMatrix(
                        text
                    ),
                    imageType.toString(),
                    this,
                    matrixToImageConfig
                )
                return this
            }
        } catch (ex: Exception) {
            // Wraps both encoding and I/O failures in one exception type, with the cause kept.
            throw BarcodeGenerationException(
                "Failed to create Code128 image from text due to underlying exception",
                ex
            )
        }
    }

    /**
     * Returns a file reference with a user defined name for the corresponding qr code from the given text.
     *
     * @param name the name of the file
     * @return the corresponding `File`
     * @throws BarcodeGenerationException when file generation fails
     */
    override fun file(name: String): File {
        // The temp file exists before encoding, so an encoding failure leaves an empty file until
        // JVM exit.
        try {
            return with(createTempFile(name)) {
                MatrixToImageWriter.writeToFile(
                    createMatrix(
                        text
                    ),
                    imageType.toString(),
                    this,
                    matrixToImageConfig
                )
                this
            }
        } catch (ex: Exception) {
            throw BarcodeGenerationException(
                "Failed to create Code128 image from text due to underlying exception",
                ex
            )
        }
    }

    /**
     * Encodes anew on each call, so hints and size set since the last output are applied.
     */
    override fun writeToStream(stream: OutputStream) {
        MatrixToImageWriter.writeToStream(
            createMatrix(text),
            imageType.toString(),
            stream,
            matrixToImageConfig
        )
    }

    /**
     * Provides an additional encoding hint.
     *
     * @param key   the type of hint
     * @param value the corresponding value
     * @return generator object
     */
    fun withHint(key: EncodeHintType, value: Any): QrCode {
        // Replaces any earlier value for the same key. The hint applies to every output produced
        // afterwards.
        hints[key] = value
        return this
    }

    /**
     * Define desired size of QR code.
     *
     * @param width  the width in pixel
     * @param height the height in pixel
     * @return generator object
     */
    @Suppress("SameParameterValue")
    fun withSize(width: Int, height: Int): QrCode {
        // Returns this for chaining. The encoder may enlarge the matrix if the QR code needs more
        // room than requested.
        super.width = width
        super.height = height
        return this
    }

    /**
     *
     * <pre>
     * from(text)
     * .bitmap()
     * </pre>
     *
     * @return a `Bitmap`
     * @throws BarcodeGenerationException when bitmap generation fails
     */
    @Throws(BarcodeGenerationException::class)
    fun bitmap(): Bitmap {
        return try {
            // Only WriterException is wrapped here. Other runtime errors, including a null bitmap
            // hitting !!, propagate unwrapped.
            MatrixToImageWriter.toBitmap(createMatrix(text), matrixToImageConfig)!!
        } catch (e: WriterException) {
            throw BarcodeGenerationException(
                "Failed to create Code128 image from text due to underlying exception",
                e
            )
        }
    }
}
