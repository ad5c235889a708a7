/*
 * Captures the ConfigurationsDataProvider type as a Kodein TypeReference for type-keyed dependency
 * lookups.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.data.ConfigurationsDataProvider
import org.kodein.type.TypeReference

class ConfigurationsDataProviderBindTypeReference : TypeReference<ConfigurationsDataProvider>()
