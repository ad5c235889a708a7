/*
 * Supplies a constant UTM query string as a Kodein binding function.
 */
package com.alsavex.gogo

import org.kodein.di.bindings.NoArgBindingDI

object PackagesUtmQuery : (NoArgBindingDI<*>) -> String {
    override fun invoke (binding: NoArgBindingDI<*>): String {
        // Has no leading '?' or '&'.
        return "utm_source=gogo-app&utm_medium=app&utm_campaign=quicksearch"
    }
}
