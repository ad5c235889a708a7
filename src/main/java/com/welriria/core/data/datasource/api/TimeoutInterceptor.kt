/*
 * Applies per-call timeouts from a CustomTimeout annotation on the invoked Retrofit method, while
 * unannotated calls proceed with the chain's configured timeouts.
 */
package com.welriria.core.data.datasource.api

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val initialRequest = chain.request()
        // The Invocation tag exists only on Retrofit-built requests; otherwise every lookup below
        // yields null and the request proceeds unchanged.
        val invocation = initialRequest.tag(Invocation::class.java)
        val method = invocation?.method()
        val customTimeout = method?.getAnnotation(CustomTimeout::class.java)

        return if (customTimeout != null) {
            chain.withReadTimeout(customTimeout.duration, customTimeout.unit)
                .withConnectTimeout(customTimeout.duration, customTimeout.unit)
                .withWriteTimeout(customTimeout.duration, customTimeout.unit)
                .proceed(initialRequest)
        } else
            chain.proceed(initialRequest)
    }
}
