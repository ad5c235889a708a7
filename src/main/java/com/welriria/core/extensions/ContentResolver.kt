package com.welriria.core.extensions

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.FileNotFoundException

/**
 * Opens [uri] for reading; null when the provider gives no descriptor.
 */
@Throws(FileNotFoundException::class)
fun ContentResolver.openFileDescriptorForRead(uri: Uri): ParcelFileDescriptor? =
    openFileDescriptor(uri, "r")
