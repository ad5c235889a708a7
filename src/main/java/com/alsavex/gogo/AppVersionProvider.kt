/*
 * A binding function that builds a new AppVersion backed by an AppVersionPreferences over the
 * Context given at construction. Each call creates fresh instances and ignores the DI argument.
 */
package com.alsavex.gogo

import android.content.Context
import com.welriria.core.appversion.AppVersion
import com.welriria.core.appversion.AppVersionPreferences
import org.kodein.di.bindings.NoArgBindingDI

internal class AppVersionProvider(
    private val context: Context
) : (NoArgBindingDI<Any>) -> AppVersion {
    override fun invoke(provider: NoArgBindingDI<Any>): AppVersion {
        return AppVersion(AppVersionPreferences(context))
    }
}
