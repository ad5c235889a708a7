/*
 * Replaces the User-Agent header on every outgoing request with the value fixed at construction,
 * since header() overwrites any existing value, and builds the request through New Relic's
 * OkHttp3Instrumentation rather than the builder itself.
 */
package com.welriria.core.data.datasource.api

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgentHeaderValue: String) : Interceptor {
    companion object {
        private const val userAgentHeaderName = "User-Agent"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(
            OkHttp3Instrumentation.build(
                request.newBuilder()
                    .header(userAgentHeaderName, userAgentHeaderValue)
            )
        )
    }
}
