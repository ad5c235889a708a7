/*
 * Shared base for Code 128 barcode generators. It holds the encoding settings and turns text into
 * a BitMatrix with createMatrix. Subclasses render that matrix in writeToStream. stream and
 * writeTo call writeToStream and rethrow any exception as BarcodeGenerationException, so callers
 * see only that one type. The createTempFile helpers give subclasses files for their file methods.
 */
package com.welriria.core.barcodes.code128

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.welriria.core.barcodes.exceptions.BarcodeGenerationException

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.EnumMap

import net.glxn.qrgen.core.image.ImageType

abstract class AbstractCode128 {
    /**
     * This map starts empty and is passed to every encode call, so any entry added here affects
     * all output.
     */
    protected val hints: EnumMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
    protected var code128Writer: Writer = Code128Writer()
    /**
     * width and height default to 125 and go straight to encode as the requested size.
     */
    protected var width = 125
    protected var height = 125
    protected var imageType: ImageType = ImageType.PNG

    @Throws(BarcodeGenerationException::class)
    open fun stream(): ByteArrayOutputStream {
        val stream = ByteArrayOutputStream()
        try {
            writeToStream(stream)
        } catch (e: Exception) {
            throw BarcodeGenerationException(
                "Failed to create Code128 image from text due to underlying exception",
                e,
            )
        }
        return stream
    }

    abstract fun file(): File

    abstract fun file(name: String): File

    @Throws(BarcodeGenerationException::class)
    open fun writeTo(stream: OutputStream) {
        try {
            writeToStream(stream)
        } catch (e: Exception) {
            throw BarcodeGenerationException(
                "Failed to create Code128 image from text due to underlying exception",
                e,
            )
        }
    }

    @Throws(IOException::class, WriterException::class)
    protected abstract fun writeToStream(stream: OutputStream)

    @Throws(WriterException::class)
    open fun createMatrix(text: String): BitMatrix {
        return code128Writer.encode(text, BarcodeFormat.CODE_128, width, height, hints)
    }

    @Throws(IOException::class)
    protected open fun createTempFile(): File {
        // The extension comes from imageType, so PNG gives ".png". The file is deleted when the
        // JVM exits, so callers must copy it to keep it.
        val fileExtension = imageType.toString().lowercase()
        val file = File.createTempFile("Code128Barcode", ".$fileExtension")
        file.deleteOnExit()
        return file
    }

    @Throws(IOException::class)
    protected open fun createTempFile(name: String): File {
        val fileExtension = imageType.toString().lowercase()
        val file = File.createTempFile(name, ".$fileExtension")
        file.deleteOnExit()
        return file
    }
}
