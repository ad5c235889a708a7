/*
 * Success carries nothing; Error carries the caller's message, possibly null.
 */
package com.welriria.core.validators

/**
 * Outcome of [Validator.validate].
 */
sealed class ValidationResult {

    data object Success : ValidationResult()

    data class Error(val message: String?) : ValidationResult()
}
