/*
 * Extensions on File that guess a MIME type from the file name and decode the whole file into a
 * full-size Bitmap by opening it through the context's content resolver.
 */
package com.welriria.core.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

fun File.contentType(): String? = URLConnection.guessContentTypeFromName(name)

@Throws(FileNotFoundException::class)
fun File.toBitmap(context: Context): Bitmap? {
    val contentResolver = context.contentResolver
    val uri = Uri.fromFile(this)
    // The result is null when no descriptor is returned or BitmapFactory cannot decode the data;
    // use closes the descriptor once decoding ends.
    return contentResolver.openFileDescriptorForRead(uri)?.use { pfd ->
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
            // A 16 KB scratch buffer the decoder uses for this one decode.
            inTempStorage = ByteArray(16 * 1024)
        }
        BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor, null, options)
    }
}
