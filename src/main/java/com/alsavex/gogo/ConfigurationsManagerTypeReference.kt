/*
 * Captures the ConfigurationsManager type as a Kodein TypeReference for type-keyed dependency
 * lookups.
 */
package com.alsavex.gogo

import com.welriria.core.configurations.domain.manager.ConfigurationsManager
import org.kodein.type.TypeReference

class ConfigurationsManagerTypeReference : TypeReference<ConfigurationsManager>()
