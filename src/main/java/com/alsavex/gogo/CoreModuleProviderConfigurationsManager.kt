/*
 * Captures ConfigurationsManager as a Kodein runtime type token via a TypeReference subclass.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import org.kodein.type.TypeReference

class CoreModuleProviderConfigurationsManager : TypeReference<ConfigurationsManager>()
