/*
 * Captures CatalogConfigurations as a Kodein runtime type token through a TypeReference subclass.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.CatalogConfigurations
import org.kodein.type.TypeReference

class CoreModuleSingletonCatalogConfigurations : TypeReference<CatalogConfigurations>()
