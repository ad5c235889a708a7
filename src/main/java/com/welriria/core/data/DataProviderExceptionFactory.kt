/*
 * Turns any exception into a DataProviderException. A value that already has that type is returned
 * as is. The known API exceptions are wrapped into matching data-layer types, each given its
 * mapped errors and the original exception. Anything else becomes UnexpectedException. A new
 * mapper is built on every call, so no state is shared between calls.
 */
package com.welriria.core.data

import com.welriria.core.data.datasource.api.exception.ApiNetworkConnectionException
import com.welriria.core.data.datasource.api.exception.ApiNotFoundException
import com.welriria.core.data.datasource.api.exception.ApiTimeoutException
import com.welriria.core.data.datasource.api.exception.ApiTokenFatalException
import com.welriria.core.data.datasource.api.exception.ApiUnavailableException
import com.welriria.core.data.exception.AuthorizationException
import com.welriria.core.data.exception.DataProviderException
import com.welriria.core.data.exception.NetworkConnectionException
import com.welriria.core.data.exception.NotFoundException
import com.welriria.core.data.exception.TimeoutException
import com.welriria.core.data.exception.UnavailableException
import com.welriria.core.data.exception.UnexpectedException
import com.welriria.core.data.mappers.ApiExceptionErrorToDataProviderExceptionMapper

internal object DataProviderExceptionFactory {

    fun create(exception: Exception): DataProviderException {
        val mapper = ApiExceptionErrorToDataProviderExceptionMapper()
        // Branches are checked top to bottom and the first match wins. For example, an
        // ApiTimeoutException becomes a TimeoutException holding mapper.map of its errors together
        // with the original exception.
        return when (exception) {
            is DataProviderException -> exception
            is ApiNetworkConnectionException -> NetworkConnectionException(mapper.map(exception.errors), exception)
            is ApiTimeoutException -> TimeoutException(mapper.map(exception.errors), exception)
            is ApiTokenFatalException -> AuthorizationException(mapper.map(exception.errors), exception)
            is ApiUnavailableException -> UnavailableException(mapper.map(exception.errors), exception)
            is ApiNotFoundException -> NotFoundException(mapper.map(exception.errors), exception)
            else -> UnexpectedException(exception)
        }
    }
}
