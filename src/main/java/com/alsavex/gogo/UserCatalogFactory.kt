/*
 * A binding function that creates a new UserCatalog from the Context given at construction on
 * every call and ignores its DI argument.
 */
package com.alsavex.gogo

import android.content.Context
import com.welriria.core.configurations.domain.usercatalog.UserCatalog
import org.kodein.di.bindings.NoArgBindingDI

internal class UserCatalogFactory(
    private val context: Context
) : (NoArgBindingDI<Any>) -> UserCatalog {
    override fun invoke(singleton: NoArgBindingDI<Any>): UserCatalog {
        return UserCatalog(context)
    }
}
