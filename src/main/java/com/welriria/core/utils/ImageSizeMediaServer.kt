/*
 * Image size categories that ImageLoaderUtils maps to density-based widths.
 */
package com.welriria.core.utils

enum class ImageSizeMediaServer {
    THUMB, BIG, ORIGINAL
}
