/*
 * A binding function that creates a new UserCatalogPreferences from the Context supplied at
 * construction on every call. Nothing is cached, and the DI argument is unused.
 */
package com.alsavex.gogo

import android.content.Context
import com.welriria.core.configurations.domain.usercatalog.UserCatalogPreferences
import org.kodein.di.bindings.NoArgBindingDI

internal class UserCatalogPreferencesFactory(
    private val context: Context
) : (NoArgBindingDI<Any>) -> UserCatalogPreferences {
    override fun invoke(singleton: NoArgBindingDI<Any>): UserCatalogPreferences {
        return UserCatalogPreferences(context)
    }
}
