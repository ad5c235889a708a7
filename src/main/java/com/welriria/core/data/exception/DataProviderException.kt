/*
 * Base exception that carries a list of structured Error records besides the message and cause.
 * Calling a single-argument constructor with a bare null is ambiguous between message and cause,
 * so that argument needs a type.
 */
package com.welriria.core.data.exception

open class DataProviderException(val errors: List<DataProviderException.Error>, message: String?, cause: Throwable?) : Exception(message, cause) {
    constructor() : this(emptyList(), null, null)
    constructor(errors: List<DataProviderException.Error>, cause: Throwable?) : this(errors, null, cause)
    constructor(message: String?) : this(emptyList(), message, null)
    constructor(message: String?, cause: Throwable?) : this(emptyList(), message, cause)
    constructor(cause: Throwable?) : this(emptyList(), null, cause)

    data class Error(val id: String?, val httpStatus: Int, val code: String?, val title: String?, val detail: String?)
}
