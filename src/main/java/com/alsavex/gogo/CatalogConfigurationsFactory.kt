/*
 * A binding function that wraps the Context given at construction in a new CatalogConfigurations
 * on each call and ignores its DI argument.
 */
package com.alsavex.gogo

import android.content.Context
import com.welriria.core.configurations.CatalogConfigurations
import org.kodein.di.bindings.NoArgBindingDI

internal class CatalogConfigurationsFactory(
    private val context: Context
) : (NoArgBindingDI<Any>) -> CatalogConfigurations {
    override fun invoke(singleton: NoArgBindingDI<Any>): CatalogConfigurations {
        return CatalogConfigurations(context)
    }
}
