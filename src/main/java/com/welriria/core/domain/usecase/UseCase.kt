/*
 * Runs a use case's process step on a chosen dispatcher under an optional timeout, turning any
 * thrown exception into an error result and logging the start and the outcome. Subclasses supply a
 * name and process; callers use execute.
 */
package com.welriria.core.domain.usecase

import com.welriria.core.classes.Result
import com.welriria.core.log.SundioLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

abstract class UseCase<in PARAMS : Any, out OUTPUT : Any> constructor(protected val dispatchers: DispatcherProvider, open val defaultTimeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS) {

    companion object {
        /**
         * 30000 ms, that is 30 seconds.
         */
        internal const val DEFAULT_TIMEOUT_MILLIS = 30000L
        const val TAG = "UseCase"
    }

    /**
     * Unless overridden, use cases run on the IO dispatcher.
     */
    open val defaultDispatcher: CoroutineDispatcher = dispatchers.io

    abstract val name: String

    protected abstract suspend fun process(params: PARAMS): Result<OUTPUT>

    /**
     * A timeoutMillis of zero or less turns the timeout off. Each run is named after the use case
     * through its coroutine name.
     */
    suspend fun execute(
        params: PARAMS,
        timeoutMillis: Long = defaultTimeoutMillis,
        dispatcher: CoroutineDispatcher = defaultDispatcher
    ): Result<OUTPUT> {
        SundioLog.d(TAG, "Use case [$name] started with, timeout of [$timeoutMillis] millis", true)
        return withContext(dispatcher + CoroutineName(name)) {
            try {
                if (timeoutMillis > 0) {
                    withTimeout(timeoutMillis) {
                        process(params)
                    }
                } else {
                    process(params)
                }
            } catch (e: TimeoutCancellationException) {
                Result.Error(e)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }.apply {
            // Both outcomes are logged, and errors also log the exception and its class name.
            when (this) {
                is Result.Success   -> SundioLog.d(TAG, "Use case [$name] finished with success", true)
                is Result.Error     -> {
                    SundioLog.e(TAG, this.exception, true)
                    SundioLog.d(TAG,"Use case [$name] finished with error [${this.exception::class.simpleName}]", true)
                }
            }
        }
    }
}
