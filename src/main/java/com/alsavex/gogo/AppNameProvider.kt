/*
 * A binding function that returns one fixed app name string on every call and ignores its DI
 * argument.
 */
package com.alsavex.gogo

import org.kodein.di.bindings.NoArgBindingDI

internal object AppNameProvider : (NoArgBindingDI<Any>) -> String {

    override fun invoke(singleton: NoArgBindingDI<Any>): String {
        return "APPGG"
    }
}
