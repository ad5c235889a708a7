/*
 * Holds the encoding settings and the ZXing QR writer for QR code generators. Subclasses supply
 * the output file and stream, and they may change the size, hints and image type before
 * createMatrix encodes text into a bit matrix. Temporary files take their extension from the image
 * type and are removed when the JVM exits.
 */
package com.welriria.core.barcodes.qr

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.EnumMap

import net.glxn.qrgen.core.image.ImageType

/**
 * Encoding settings shared by QR code generators, like [com.welriria.core.barcodes.code128.AbstractCode128]:
 * a 125 by 125 PNG unless subclasses change width, height, hints or image type before encoding.
 */
abstract class AbstractQrCode {
    /**
     * Passed unchanged to the writer on every encode; empty means the library defaults.
     */
    protected val hints: EnumMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
    private val qrWriter: Writer = QRCodeWriter()
    /**
     * Requested pixel size of the matrix; the writer may return a larger one when the content
     * needs more modules.
     */
    protected var width = 125
    protected var height = 125
    protected var imageType: ImageType = ImageType.PNG

    abstract fun file(): File

    abstract fun file(name: String): File

    @Throws(IOException::class, WriterException::class)
    protected abstract fun writeToStream(stream: OutputStream)

    @Throws(WriterException::class)
    open fun createMatrix(text: String): BitMatrix {
        return qrWriter.encode(text, BarcodeFormat.QR_CODE, width, height, hints)
    }

    @Throws(IOException::class)
    protected open fun createTempFile(): File {
        // Example: with ImageType.PNG the suffix is ".png"; deleteOnExit removes the file only
        // when the JVM exits normally.
        val file = File.createTempFile("QRCode", "." + imageType.toString().lowercase())
        file.deleteOnExit()
        return file
    }

    @Throws(IOException::class)
    protected open fun createTempFile(name: String): File {
        val file = File.createTempFile(name, "." + imageType.toString().lowercase())
        file.deleteOnExit()
        return file
    }
}
