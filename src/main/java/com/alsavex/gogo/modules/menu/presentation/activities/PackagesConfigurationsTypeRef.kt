/*
 * Captures PackagesConfigurations as a runtime type through Kodein TypeReference subclassing.
 */
package com.alsavex.gogo.modules.menu.presentation.activities

import com.welriria.packages.configurations.PackagesConfigurations
import org.kodein.type.TypeReference

class PackagesConfigurationsTypeRef : TypeReference<PackagesConfigurations>()
