/*
 * Implementers supply isValid only; validate wraps its answer into a ValidationResult, passing the
 * message through unchanged.
 */
package com.welriria.core.validators

/**
 * Checks a value of type [T].
 */
interface Validator<T> {

    fun isValid(value: T): Boolean

    /**
     * [ValidationResult.Success] for a valid value, else [ValidationResult.Error] with [errorMessage].
     */
    fun validate(value: T, errorMessage: String? = null): ValidationResult =
        if (isValid(value)) ValidationResult.Success else ValidationResult.Error(errorMessage)
}
