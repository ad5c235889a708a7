/*
 * Subclasses Kodein's TypeReference so GogoExternalPaymentsConfigurations is kept as a runtime
 * type token.
 */
package com.alsavex.gogo

import com.alsavex.gogo.configurations.GogoExternalPaymentsConfigurations
import org.kodein.type.TypeReference

class MyPortalSingletonGogoExternalPaymentsConfigurations : TypeReference<GogoExternalPaymentsConfigurations>()
