/*
 * A binding function that returns the JVM default Locale as it stands at each call and ignores its
 * DI argument.
 */
package com.alsavex.gogo

import java.util.Locale
import org.kodein.di.bindings.NoArgBindingDI

internal object DefaultLocaleProvider : (NoArgBindingDI<Any>) -> Locale {

    override fun invoke(singleton: NoArgBindingDI<Any>): Locale {
        return Locale.getDefault()
    }
}
