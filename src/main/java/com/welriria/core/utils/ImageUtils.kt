package com.welriria.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Size

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.welriria.core.extensions.getScaleFactorToFitIn
import com.welriria.core.extensions.inSampleSizeBySize
import com.welriria.core.log.SundioLog

import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    /**
     * Resize the image located in [imageFileDesc] file descriptor with the new
     * dimension: [maxWidth], [maxHeight].
     *
     * The resize algorithm uses the ARGB_8888 native config, requires a lot of memory, be aware about it and manage the
     * exception in order to avoid collateral effects.
     */
    @Throws(OutOfMemoryError::class, IOException::class)
    fun resize(imageFileDesc: FileDescriptor, maxWidth: Int = 1600, maxHeight: Int = 1600): Bitmap {
        val originalOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // First pass reads only the bounds; no pixels are allocated.
        BitmapFactoryInstrumentation.decodeFileDescriptor(imageFileDesc, null, originalOptions)
        var originalWidth = originalOptions.outWidth
        var originalHeight = originalOptions.outHeight
        // Only downscales: a 3200x1200 image with the default 1600 limit becomes about 1600x600,
        // while smaller images keep their size.
        if (originalWidth > maxWidth || originalHeight > maxHeight) {
            val scaleFactor = Size(originalWidth, originalHeight)
                .getScaleFactorToFitIn(Size(maxWidth, maxHeight))
            originalWidth = (originalWidth * scaleFactor).toInt()
            originalHeight = (originalHeight * scaleFactor).toInt()
        }

        // Stage 1: Load the Bitmap with the options set
        originalOptions.inSampleSizeBySize(Size(originalWidth, originalHeight))
        // The same options object is reused for the real decode, so the inSampleSize set above
        // applies.
        val options = originalOptions.apply {
            inJustDecodeBounds = false
            inTempStorage = ByteArray(16 * 1024)
        }
        // The file descriptor is read a second time, so it must allow reading again from the
        // start.
        val originalBitmap = BitmapFactoryInstrumentation.decodeFileDescriptor(imageFileDesc, null, options)
            ?: throw IOException("Error to load the original Bitmap with an specific options")

        // Stage 2: Create a empty Bitmap with an specific TYPE in order to draw the original Bitmap
        val resultBitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888)
            ?: throw IOException("Error to create an empty ARGB 8888 Bitmap")

        // Stage 3: Calculate the scale for the original Bitmap
        val scaleX = originalWidth.toFloat() / options.outWidth.toFloat()
        // Decoded size can differ from the target because inSampleSize only reduces by whole
        // factors; these scales map the decoded bitmap onto the target.
        val scaleY = originalHeight.toFloat() / options.outHeight.toFloat()
        val px = resultBitmap.width / 2.0f
        val py = resultBitmap.height / 2.0f
        val transformationMatrix = Matrix().apply { setScale(scaleX, scaleY, px, py) }

        // Stage 4: Draw the scaled original Bitmap in the empty Bitmap
        val anotherCanvas = Canvas(resultBitmap).apply { matrix = transformationMatrix }
        val anotherPaint = Paint(Paint.FILTER_BITMAP_FLAG)
        // Centres the decoded bitmap on the target, and the matrix scales it about that centre so
        // it fills the result.
        anotherCanvas.drawBitmap(originalBitmap, px - (originalBitmap.width / 2), py - (originalBitmap.height / 2), anotherPaint)

        return resultBitmap
    }

    /**
     * Compress the bitmap into an specific quality file
     *
     * @param destinationFile Output file
     * @param bitmap Full size bitmap to compress
     * @param quality Quality percent to compress the file
     * @exception IOException Error when compressing the bitmap
     */
    @Throws(IllegalArgumentException::class, IOException::class, SecurityException::class)
    fun compress(destinationFile: File, bitmap: Bitmap, quality: Int = 100) {
        // Quality is checked before the output file is opened, so a bad value leaves the file
        // unchanged.
        if (quality !in 0..100) {
            throw IllegalArgumentException("Quality param must be between 0..100")
        }
        val extension = destinationFile.extension
        var workingFile: File?
        FileOutputStream(destinationFile).apply {
            workingFile = try {
                // Only jpg or jpeg (any case) produce JPEG; every other extension is written as
                // PNG, which ignores quality.
                if (extension.equals("jpeg", ignoreCase = true) || extension.equals("jpg", ignoreCase = true)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, this)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, quality, this)
                }
                destinationFile
            } catch (ex: Throwable) {
                SundioLog.e("ImageUtils", ex)
                null
            } finally {
                // The stream is always flushed and closed, even after a failed compress.
                flush()
                close()
            }
        }
        if (workingFile == null) {
            throw IOException("Error to compress the image")
        }
    }
}
