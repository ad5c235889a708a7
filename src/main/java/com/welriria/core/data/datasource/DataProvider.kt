package com.welriria.core.data.datasource

import android.content.Context
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiParams
import com.welriria.core.classes.Result
import com.welriria.core.classes.toResult
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Subclasses reach the nearest Kodein container through context, so context must belong to a
 * DI-aware component.
 */
open class DataProvider(
    val context: Context,
    val userCatalog: UserCatalog
) : DIAware {

    /**
     * Resolved lazily on first access, not at construction.
     */
    override val di: DI by closestDI(context)
    /**
     * Looked up by tag; a missing binding for this tag fails only when apiParams is first read.
     */
    val apiParams: ApiParams by instance(tag = "DI_DATAPROVIDER_API_PARAMS")

    /**
     * Runs an API call: its answer as Success, a null answer as Error([errorMessage]) and a thrown
     * exception as Error, to be turned into the provider's exceptions by the caller.
     */
    protected suspend fun <T : Any> executeCall(call: suspend () -> T?, errorMessage: Exception): Result<T> =
        try {
            call().toResult(errorMessage)
        } catch (exception: Exception) {
            Result.Error(exception)
        }
}
