package com.welriria.core.utils

/**
 * Helpers for file names.
 */
object FileUtils {

    /**
     * The name of a file without its folders and extension: "docs/invoice 123.pdf" gives
     * "invoice 123".
     */
    fun getName(filename: String): String = filename.substringAfterLast('/').substringBeforeLast('.')
}
