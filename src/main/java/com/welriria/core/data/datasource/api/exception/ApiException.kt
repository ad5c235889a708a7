package com.welriria.core.data.datasource.api.exception

/***************************************************************************************************
 * Represents an exception in the api endpoint calls
 *
 * @property errors List of errors received as part of the api response
 * @property httpStatus Http status code
 * @param description Description
 * @param cause Cause
 *
 **************************************************************************************************/
open class ApiException(
    val errors: List<Error>,
    val httpStatus: Int,
    description: String?,
    cause: Throwable?
) : Exception(description, cause) {

    /**
     * Represents a single error inside a network response
     *
     * @property id Identifier
     * @property httpStatus Matching http status code
     * @property code Response code
     * @property title Title
     * @property detail Detail
     */
    data class Error(
        val id: String?,
        val httpStatus: Int,
        val code: String?,
        val title: String?,
        val detail: String?,
    )

    /**
     * Http status code, same value as [httpStatus]
     */
    val httpCode: Int = httpStatus

    /**
     * The service's error code for this error. It's usage is set as deprecated due
     * to backward compatibility.
     * App developers using this property should change their usage to work on top the list of
     * errors by checking the first response error on the list.
     */
    @Deprecated(
        "Maintained as backwards compatibility. If you are using it please instead use 'errors.firstOrNull()?.code'"
    )
    /**
     * Taken once at construction from the first error; an empty list gives an empty string, not
     * null.
     */
    val code: String = this.errors.firstOrNull()?.code ?: ""

    /**
     * Status 0 here, while the other convenience constructors use -1, so callers can tell them
     * apart.
     */
    constructor() : this(
        emptyList(),
        0,
        null,
        null
    )

    /**
     * Status -1 marks a failure with no HTTP response, such as a local or transport error.
     */
    constructor(
        message: String?,
        cause: Throwable?
    ) : this(
        emptyList<Error>(),
        -1,
        message,
        cause
    )

    constructor(message: String?) : this(
        emptyList<Error>(),
        -1,
        message,
        null
    )

    constructor(cause: Throwable?) : this(
        emptyList<Error>(),
        -1,
        null,
        cause
    )
}
