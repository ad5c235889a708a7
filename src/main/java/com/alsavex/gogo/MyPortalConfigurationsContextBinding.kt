/*
 * Returns the application context passed in at construction on every Kodein no-argument binding
 * invocation, so each call yields that same object.
 */
package com.alsavex.gogo

import android.content.Context
import org.kodein.di.bindings.NoArgBindingDI

internal class MyPortalConfigurationsContextBinding(private val applicationContext: Context) : (NoArgBindingDI<*>) -> Context {
    override fun invoke(di: NoArgBindingDI<*>): Context = applicationContext
}
