/*
 * Subclasses Kodein's TypeReference so ConfigurationsDataProvider is kept as a runtime type token.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.data.ConfigurationsDataProvider
import org.kodein.type.TypeReference

class CoreModuleProviderConfigurationsDataProvider : TypeReference<ConfigurationsDataProvider>()
