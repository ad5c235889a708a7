/*
 * Captures the ForceLogoutNavigator type as a Kodein TypeReference for type-keyed dependency
 * lookups.
 */
package com.alsavex.gogo

import com.welriria.core.presentation.base.ForceLogoutNavigator
import org.kodein.type.TypeReference

class ForceLogoutNavigatorTypeReference : TypeReference<ForceLogoutNavigator>()
