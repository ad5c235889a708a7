/*
 * Checks the 8-4-4-4-12 hex-digit layout only; null is invalid, and hyphenless or braced forms
 * fail.
 */
package com.welriria.core.validators

/**
 * Valid for a UUID in its textual form, e.g. "123e4567-e89b-12d3-a456-426614174000", in either case.
 */
class UUIDValidator : Validator<String?> {

    override fun isValid(value: String?): Boolean = value != null && UUID_REGEX.matches(value)

    companion object {
        private val UUID_REGEX =
            "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$".toRegex()
    }
}
