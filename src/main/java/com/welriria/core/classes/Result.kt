package com.welriria.core.classes

/**
 * A sealed class that represents either a successful operation result
 * or an error. This encapsulates the outcome of synchronous or
 * asynchronous tasks and provides convenience methods for branching logic.
 *
 * @param T The type of data emitted on success.
 */
sealed class Result<out T> {

    /**
     * Represents a successful operation with a result of type [T].
     *
     * @property data The payload returned by the successful operation.
     */
    data class Success<out T>(val data: T) : Result<T>()

    /**
     * Represents a failed operation with an [Exception].
     *
     * @property exception The exception that caused the failure.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    // ---------------------- Utility Functions ----------------------

    /**
     * Returns `true` if this result is [Success], otherwise `false`.
     */
    fun isSuccess(): Boolean {
        /**
         * Error uses Nothing to fit any Result type.
         */
        return this is Success
    }

    /**
     * Returns `true` if this result is [Error], otherwise `false`.
     */
    fun isError(): Boolean {
        return this is Error
    }

    /**
     * Executes the given [block] lambda if this result is [Success].
     *
     * @param block Lambda to invoke with the success value.
     */
    fun ifSuccess(block: (Success<T>) -> Unit) {
        // The block gets the Success wrapper and reads the value through data; on Error nothing
        // runs.
        if (this is Success) block(this)
    }

    /**
     * Executes the given [block] lambda if this result is [Error].
     *
     * @param block Lambda to invoke with the exception.
     */
    infix fun ifError(block: (Error) -> Unit) {
        // Being infix, this can be written as result ifError { ... }; on Success nothing runs.
        if (this is Error) block(this)
    }

    /**
     * Runs [action] with the data when this is a [Success]; returns this result unchanged, so calls
     * chain: `result.onSuccess { … }.onError { … }`.
     */
    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) action(data)
        return this
    }

    /**
     * Runs [action] with the exception when this is an [Error]; returns this result unchanged.
     */
    inline fun onError(action: (Exception) -> Unit): Result<T> {
        if (this is Error) action(exception)
        return this
    }

    /**
     * Executes either the [ifSuccess] or [ifError] lambda, based on the result state.
     *
     * @param ifSuccess Lambda for success case.
     * @param ifError Lambda for error case.
     */
    fun either(ifSuccess: (Success<T>) -> Unit, ifError: (Error) -> Unit) {
        // The sealed type makes this when cover every case, so exactly one of the two lambdas
        // always runs.
        when (this) {
            is Success -> ifSuccess(this)
            is Error -> ifError(this)
        }
    }

}
