package com.welriria.core.barcodes.ean13

import android.graphics.Bitmap
import com.google.zxing.WriterException
import com.welriria.core.barcodes.exceptions.BarcodeGenerationException
import net.glxn.qrgen.android.MatrixToImageConfig
import net.glxn.qrgen.android.MatrixToImageWriter
import java.io.File
import java.io.OutputStream

/**
 * Enables the generation of EAN-13 barcodes.
 */
class EAN13Code(
    val text: String
) : AbstractEAN13Code() {

    /**
     * Default colours and settings are used. It is created once per instance and shared by all
     * outputs.
     */
    private val matrixToImageConfig = MatrixToImageConfig()

    companion object {
        /**
         * Entry point for creation of `EAN13Code` objects.
         *
         * @param text the text which will be used to generate the initial byte stream
         */
        fun from(text: String) = EAN13Code(text)
    }

    /**
     * Returns a file reference with a random name for the corresponding ean13 from the given text.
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
                // The temp file is created before encoding, so if encoding fails an empty file is
                // left until JVM exit.
                return this
            }
        } catch (ex: Exception) {
            // Wraps both encoding and I/O failures, so callers see one exception type.
            throw BarcodeGenerationException(
                "Failed to create EAN-13 image from text due to underlying exception",
                ex
            )
        }
    }

    /**
     * Returns a file reference with a user defined name for the corresponding ean13 from the given text.
     *
     * @param name the name of the file
     * @return the corresponding `File`
     * @throws BarcodeGenerationException when file generation fails
     */
    override fun file(name: String): File {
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
                "Failed to create EAN-13 image from text due to underlying exception",
                ex
            )
        }
    }

    /**
     * Encodes anew on each call, so size changes made since the last output take effect.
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
     *
     * <pre>
     * from(text)
     *  .bitmap()
     * </pre>
     *
     * @return a `Bitmap`
     * @throws BarcodeGenerationException when bitmap generation fails
     */
    @Throws(BarcodeGenerationException::class)
    fun bitmap(): Bitmap {
        return try {
            // Only WriterException is wrapped here. Other runtime errors, including a null bitmap
            // hitting !!, propagate as they are.
            MatrixToImageWriter.toBitmap(createMatrix(text), matrixToImageConfig)!!
        } catch (e: WriterException) {
            throw BarcodeGenerationException(
                "Failed to create EAN-13 image from text due to underlying exception",
                e
            )
        }
    }

    /**
     * Define desired size of barcode.
     *
     * @param width  the width in pixel
     * @param height the height in pixel
     * @return generator object
     */
    @Suppress("SameParameterValue")
    fun withSize(width: Int, height: Int): EAN13Code {
        // Returns this so calls can be chained as from(text).withSize(w, h). The new size affects
        // every later output.
        super.width = width
        super.height = height
        return this
    }
}
