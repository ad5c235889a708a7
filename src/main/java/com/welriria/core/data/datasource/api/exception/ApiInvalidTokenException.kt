package com.welriria.core.data.datasource.api.exception

/***************************************************************************************************
 * Represents a denied access error caused by a passed invalid token
 *
 * @param errors Error list
 * @param httpStatus Http status
 * @param description Description
 * @param cause Cause
 **************************************************************************************************/
class ApiInvalidTokenException : ApiException {
    /**
     * Status 0 and no errors, as in the base no-arg constructor.
     */
    constructor() : super()
    /**
     * Used when the server response carries error details.
     */
    constructor(
        errors: List<Error>,
        httpStatus: Int,
        description: String?,
        cause: Throwable?
    ) : super(
        errors,
        httpStatus,
        description,
        cause
    )

    /**
     * Status -1 and an empty error list.
     */
    constructor(
        message: String?,
        cause: Throwable?
    ) : super(
        message,
        cause
    )

    /**
     * Status -1, no cause.
     */
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
