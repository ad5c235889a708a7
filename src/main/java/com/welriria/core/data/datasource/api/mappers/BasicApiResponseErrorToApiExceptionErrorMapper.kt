/*
 * Converts one API error payload into an ApiException.Error by copying id, status, code, title and
 * detail across in that order, with no checks or defaults.
 */
package com.welriria.core.data.datasource.api.mappers

import com.welriria.core.classes.Mapper
import com.welriria.core.data.datasource.api.exception.ApiException
import com.welriria.core.data.datasource.api.responses.BasicApiResponseError

class BasicApiResponseErrorToApiExceptionErrorMapper : Mapper<BasicApiResponseError, ApiException.Error>() {
    override fun map(value: BasicApiResponseError): ApiException.Error {
        return ApiException.Error(value.id, value.status, value.code, value.title, value.detail)
    }
}
