/*
 * Wraps a context with its own Kodein container, created by the given provider from this wrapper,
 * and logs an error whenever code asks it for the application context.
 */
package com.welriria.core.configurations

import android.content.Context
import android.content.ContextWrapper
import com.welriria.core.log.SundioLog
import org.kodein.di.DI
import org.kodein.di.DIAware

internal class ContextWrapperWithKodein(
    base: Context,
    diProvider: (Context) -> DI,
) : ContextWrapper(base), DIAware {
    companion object {
        private const val TAG = "CustomContextWithCoreModule"
    }
    /**
     * Runs during construction, with the base context already set.
     */
    override val di: DI = diProvider(this)
    override fun getApplicationContext(): Context {
        SundioLog.e(TAG, "Someone calls 'getApplicationContext' method and this will throw a null pointer exception")

        return super.getApplicationContext()
    }
}
