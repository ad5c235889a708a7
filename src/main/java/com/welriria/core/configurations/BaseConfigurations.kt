/*
 * Resolves a tagged configurations manager from the Kodein container nearest to the given context,
 * lets subclasses share it, and adds a helper that filters a contact domain's publication codes.
 */
package com.welriria.core.configurations

import android.content.Context
import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

open class BaseConfigurations(context: Context) : DIAware {

    override val di by closestDI(context)

    protected val configurationsManager: ConfigurationsManager by instance(tag = "DI_CONFIGURATIONS_MANAGER")

    fun <T : Any> getPublicationCodesFiltered(
        contactDomain: String,
        configuration: (publicationCode: String) -> T,
        predicate: (configuration: T) -> Boolean,
    ): List<String> {
        // The caller's function builds each code's configuration, and only codes the predicate
        // accepts are kept, in the manager's order.
        return configurationsManager
            .getPublicationCodesByContactDomain(contactDomain)
            .filter { predicate(configuration(it)) }
    }
}
