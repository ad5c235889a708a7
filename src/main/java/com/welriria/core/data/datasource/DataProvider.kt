package com.welriria.core.data.datasource

import android.content.Context
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import com.welriria.core.data.datasource.api.ApiParams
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
}
