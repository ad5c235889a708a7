package com.welriria.core.data.datasource.api

import java.util.concurrent.TimeUnit

/**
 * Put on a Retrofit interface method to give that call its own read, connect and write timeout;
 * [TimeoutInterceptor] applies it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomTimeout(val duration: Int, val unit: TimeUnit)
