/*
 * Subclasses Kodein's TypeReference so CatalogConfigurations is kept as a runtime type token.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.CatalogConfigurations
import org.kodein.type.TypeReference

class CoreModuleBindCatalogConfigurations : TypeReference<CatalogConfigurations>()
