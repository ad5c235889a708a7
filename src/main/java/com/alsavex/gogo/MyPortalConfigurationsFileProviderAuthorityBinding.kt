/*
 * Returns one fixed file provider authority string to a Kodein no-argument binding on every call.
 */
package com.alsavex.gogo

import org.kodein.di.bindings.NoArgBindingDI

internal object MyPortalConfigurationsFileProviderAuthorityBinding : (NoArgBindingDI<*>) -> String {
    override fun invoke(di: NoArgBindingDI<*>): String = "com.alsavex.gogo.fileprovider"
}
