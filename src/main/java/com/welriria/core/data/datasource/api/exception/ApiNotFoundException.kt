package com.welriria.core.data.datasource.api.exception

/***************************************************************************************************
 * Represents a not found error (http 404)
 *
 * @param errors Error list
 * @param httpStatus Http status
 * @param description Description
 * @param cause Cause
 *
 **************************************************************************************************/
class ApiNotFoundException(
    errors: List<Error>,
    httpStatus: Int,
    description: String?,
    cause: Throwable?
) : ApiException(
    errors,
    httpStatus,
    description,
    cause
)
