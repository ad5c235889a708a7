/*
 * Renders a fixed text as a Code 128 barcode, either to a temp file, an output stream or an
 * Android Bitmap. Each of these outputs builds its matrix with the current width and height. Call
 * withSize before rendering for a new size to take effect.
 */
package com.welriria.core.barcodes.code128

import android.graphics.Bitmap

import com.google.zxing.WriterException
import com.welriria.core.barcodes.exceptions.BarcodeGenerationException

import java.io.File
import java.io.IOException
import java.io.OutputStream

import net.glxn.qrgen.android.MatrixToImageConfig
import net.glxn.qrgen.android.MatrixToImageWriter

class Code128(val text: String) : AbstractCode128() {
    private val matrixToImageConfig = MatrixToImageConfig()

    @Throws(BarcodeGenerationException::class)
    override fun file(): File {
        try {
            val file = createTempFile()
            // Both the temp file's extension and the format passed to the writer come from
            // imageType, so the two always match.
            MatrixToImageWriter.writeToFile(createMatrix(text), imageType.toString(), file, matrixToImageConfig)
            return file
        } catch (e: Exception) {
            throw BarcodeGenerationException(
                "Failed to create Code128 image from text due to underlying exception",
                e
            )
        }
    }

    @Throws(BarcodeGenerationException::class)
    override fun file(name: String): File {
        try {
            val file = createTempFile(name)
            MatrixToImageWriter.writeToFile(createMatrix(text), imageType.toString(), file, matrixToImageConfig)
            return file
        } catch (e: Exception) {
            throw BarcodeGenerationException(
                "Failed to create Code128 image from text due to underlying exception",
                e
            )
        }
    }

    @Throws(WriterException::class, IOException::class)
    override fun writeToStream(stream: OutputStream) {
        MatrixToImageWriter.writeToStream(
            createMatrix(text),
            imageType.toString(),
            stream, matrixToImageConfig
        )
    }

    /**
     * Changes this instance and returns it for chaining, for example
     * Code128.from("ABC").withSize(300, 100).bitmap().
     */
    fun withSize(width: Int, height: Int): Code128 {
        this.width = width
        this.height = height
        return this
    }

    @Throws(BarcodeGenerationException::class)
    fun bitmap(): Bitmap {
        return try {
            // Only a WriterException from encoding is wrapped here. The file methods, by contrast,
            // wrap any Exception.
            MatrixToImageWriter.toBitmap(createMatrix(text), matrixToImageConfig)!!
        } catch (e: WriterException) {
            throw BarcodeGenerationException(
                "Failed to create Code128 image from text due to underlying exception",
                e
            )
        }
    }

    companion object {
        /**
         * Same as calling the constructor; it just lets a call chain start with
         * Code128.from(text).
         */
        fun from(text: String): Code128 {
            return Code128(text)
        }
    }
}
