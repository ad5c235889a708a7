/*
 * Wraps a barcode generation failure in an unchecked exception that keeps the underlying cause.
 */
package com.welriria.core.barcodes.exceptions

/**
 * Kotlin callers are not forced to catch this exception.
 */
class BarcodeGenerationException(
    message: String,
    underlyingException: Throwable
) : RuntimeException(message, underlyingException)
