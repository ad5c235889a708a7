package com.welriria.core.classes

/**
 * Utility object for holding common MIME types used in file selection or intent filtering.
 * Currently includes only a general image MIME type, but can be extended
 * to support other formats like PDF, audio, video, etc.
 */
object MimeType {
    /**
     * A wildcard MIME type that matches any image subtype, such as PNG or JPEG.
     */
    const val TYPE_IMAGE_ALL = "image/*"
}
