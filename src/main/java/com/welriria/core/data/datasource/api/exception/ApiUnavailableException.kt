package com.welriria.core.data.datasource.api.exception

/***************************************************************************************************
 * Represents an unavailable error
 *
 * @param errors Error list
 * @param httpStatus Http status
 * @param description Description
 * @param cause Cause
 *
 **************************************************************************************************/
class ApiUnavailableException : ApiException {
    /**
     * Status 0 and no errors.
     */
    constructor() : super()
    /**
     * Keeps the parsed errors and HTTP status.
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
     * Status -1 and no cause.
     */
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
