/*
 * Converts an API error into the data-layer error type by copying its id, HTTP status, code, title
 * and detail field for field, so callers above the data source use one error shape.
 */
package com.welriria.core.data.mappers

import com.welriria.core.classes.Mapper
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.exception.DataProviderException

class ApiExceptionErrorToDataProviderExceptionMapper : Mapper<ApiException.Error, DataProviderException.Error>() {
    override fun map(value: ApiException.Error): DataProviderException.Error {
        return with(value) {
            DataProviderException.Error(
                id = id,
                httpStatus = httpStatus,
                code = code,
                title = title,
                detail = detail
            )
        }

    }
}
